// Adapter for RxJava 3's io.reactivex.rxjava3.core.ObservableSource; Stage is its take(count)
// operator, RxJava's ObservableTake.
package streams;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake;
import pipeline.Pipeline;

public interface Source<T> extends ObservableSource<T> {

    final class Stage<T> extends Pipeline<T> {
        private final ObservableTake<T> take;

        public Stage(Source<T> upstream, long count) {
            take = new ObservableTake<>(upstream, count);
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            take.subscribe(observer);
        }
    }
}
