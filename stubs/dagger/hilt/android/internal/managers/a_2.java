// Stands for dagger.hilt.android.internal.managers.ActivityComponentManager; a_3 is its
// ActivityComponentBuilderEntryPoint (a() gives the activity component builder).
package dagger.hilt.android.internal.managers;

public final class a_2 {
    private a_2() {
    }

    public interface a_3 {
        Object a();
    }
}
