// Stands for dagger.hilt.android.internal.builders.ViewModelComponentBuilder.
package fl;

public interface a_2 extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
