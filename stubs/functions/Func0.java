// Adapter for Kotlin's kotlin.jvm.functions.Function0.
package functions;

public interface Func0<R> extends kotlin.jvm.functions.Function0<R> {
}
