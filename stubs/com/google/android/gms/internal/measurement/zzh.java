// Stand-in for Google measurement's internal argument checks (not served here): an index must
// fall inside the list.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    public static void zzh(String operation, int index, List<?> list) {
        if (index < 0 || index >= list.size()) {
            throw new IllegalArgumentException(operation + " index " + index + " out of bounds for size " + list.size());
        }
    }
}
