package app.injection;

/**
 * Holds parent components only; view models reach singletons through singletonComponent.
 */
public final class ViewModelComponentImpl implements fl.a_2   {

    public ViewModelComponentImpl(SingletonComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;

    }

    public final SingletonComponent singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

}
