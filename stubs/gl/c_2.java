// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories' entry points; b_2 is its
// ActivityEntryPoint (a() gives the InternalFactoryFactory).
package gl;

public final class c_2 {
    private c_2() {
    }

    public interface b_2 {
        a_2.b_2 a();
    }
}
