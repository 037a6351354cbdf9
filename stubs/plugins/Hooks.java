// Adapter for RxJava 3's RxJavaPlugins.onAssembly: a stream passes the installed assembly hook,
// if any, when it is put together.
package plugins;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import pipeline.Pipeline;

public final class Hooks {
    private Hooks() {
    }

    public static <T> Pipeline<T> wrap(Pipeline<T> pipeline) {
        return (Pipeline<T>) RxJavaPlugins.onAssembly(pipeline);
    }
}
