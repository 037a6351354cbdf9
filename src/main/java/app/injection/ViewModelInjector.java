package app.injection;

/**
 * Marks the singleton component as the root the view-model components are made from.
 */
public interface ViewModelInjector {
}
