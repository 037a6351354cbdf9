// Adapter for Kotlin's kotlin.jvm.functions.Function0.
package im;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
