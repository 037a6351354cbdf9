/*
 * Holds only the singleton component given to its constructor, with no other state.
 */
package app.injection;

public final class ViewModelComponentBuilder {


    public ViewModelComponentBuilder(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    public final SingletonComponent singletonComponent;

}
