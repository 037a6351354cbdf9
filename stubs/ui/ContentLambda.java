// Adapter for Compose's ComposableLambda as lazy list and grid items take it: item content
// (LazyItemScope, Composer, changed) and indexed item content (scope, index, Composer, changed).
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public interface ContentLambda extends Function3<Object, Object, Integer, Unit>, Function4<Object, Integer, Object, Integer, Unit> {
}
