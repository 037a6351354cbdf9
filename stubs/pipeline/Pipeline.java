// Stands for RxJava's Observable (not served here): a stream that pushes its values to a
// subscriber.
package pipeline;

import java.util.function.Consumer;

public interface Pipeline<T> {
    void subscribe(Consumer<? super T> subscriber);
}
