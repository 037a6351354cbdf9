// Stands for dagger.hilt.internal.GeneratedComponent (Hilt's marker of generated components).
package il;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
