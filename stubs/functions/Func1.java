// Adapter for Kotlin's kotlin.jvm.functions.Function1.
package functions;

public interface Func1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
