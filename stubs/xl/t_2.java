// Adapter for Kotlin's kotlin.collections.CollectionsKt.
package xl;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class t_2 {
    private t_2() {
    }

    /** first */
    public static Object D0(List list) {
        return CollectionsKt.first(list);
    }
}
