// Stands for RxJava's RxJavaPlugins.onAssembly (not served here): no assembly hook is installed,
// so a stream is returned as it is.
package plugins;

import pipeline.Pipeline;

public final class Hooks {
    private Hooks() {
    }

    public static <T> Pipeline<T> wrap(Pipeline<T> pipeline) {
        return pipeline;
    }
}
