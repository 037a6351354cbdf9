// Stands for dagger.hilt.android.components.ActivityRetainedComponent.
package el;

public interface a_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}
