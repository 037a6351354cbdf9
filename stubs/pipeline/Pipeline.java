// Adapter for RxJava 3's io.reactivex.rxjava3.core.Observable: the stream type the app's flow
// helpers give back.
package pipeline;

import io.reactivex.rxjava3.core.Observable;

public abstract class Pipeline<T> extends Observable<T> {
}
