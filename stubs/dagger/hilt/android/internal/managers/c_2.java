// Stands for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager: a_2 is its
// ActivityRetainedComponentBuilderEntryPoint, c_3 its ActivityRetainedLifecycleEntryPoint (b() gives the
// lifecycle) and d_2 the retained lifecycle it hands out (hilt-android's RetainedLifecycleImpl).
package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

public final class c_2 {
    private c_2() {
    }

    public interface a_2 {
    }

    public interface c_3 {
        ActivityRetainedLifecycle b();
    }

    /**
     * Unlike hilt's RetainedLifecycleImpl, this offers no dispatchOnCleared, so listeners added
     * through it are never told of clearing.
     */
    public static final class d_2 implements ActivityRetainedLifecycle {
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
            lifecycle.addOnClearedListener(listener);
        }

        @Override
        public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
            lifecycle.removeOnClearedListener(listener);
        }
    }
}
