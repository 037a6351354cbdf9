// Stand-in for the Braze SDK's internal logger (bo.app), whose service this machine lacks: a
// failure is written to Logcat.
package bo.app;

import android.util.Log;

public final class l1_2 {
    private l1_2() {
    }

    public static void b(Exception e) {
        Log.e("Braze", "Task failed", e);
    }
}
