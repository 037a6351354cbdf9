// Adapter for Kotlin's kotlin.collections.MapsKt.
package xl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class e0_2 {
    private e0_2() {
    }

    /** toMap of a list of wl.g_2 pairs */
    public static Map s0(List<wl.g_2> pairs) {
        List<Pair<Object, Object>> real = new ArrayList<>();
        for (wl.g_2 pair : pairs) {
            real.add(pair.pair);
        }
        return MapsKt.toMap(real);
    }
}
