// Stands for RxJava's Observable source and its take(count) stage (not served here).
package streams;

import java.util.function.Consumer;
import pipeline.Pipeline;

public abstract class Source<T> implements Pipeline<T> {

    /** take(count): passes on the first count values of the upstream source. */
    public static final class Stage<T> extends Source<T> {
        private final Source<T> upstream;
        private final long count;

        public Stage(Source<T> upstream, long count) {
            this.upstream = upstream;
            this.count = count;
        }

        @Override
        public void subscribe(Consumer<? super T> subscriber) {
            long[] seen = {0};
            upstream.subscribe(value -> {
                if (seen[0]++ < count) {
                    subscriber.accept(value);
                }
            });
        }
    }
}
