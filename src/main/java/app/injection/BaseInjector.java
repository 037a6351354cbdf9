package app.injection;

// Hilt injection components

public abstract class BaseInjector implements
        dagger.hilt.android.internal.managers.c_2.a_2,
        il.a_2,
        ViewModelInjector {
}
