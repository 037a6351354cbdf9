// Adapter for Kotlin's kotlin.Pair.
package wl;

import kotlin.Pair;

public final class g_2 {
    public final Pair<Object, Object> pair;

    public g_2(Object first, Object second) {
        this.pair = new Pair<>(first, second);
    }
}
