// Stands for dagger.hilt.android.ActivityRetainedLifecycle.
package dl;

public interface a_2 extends dagger.hilt.android.ActivityRetainedLifecycle {
}
