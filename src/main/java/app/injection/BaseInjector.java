package app.injection;

import dagger.hilt.internal.GeneratedComponent;

// Hilt injection components

public abstract class BaseInjector implements
        dagger.hilt.android.internal.managers.c_2.a_2,
        GeneratedComponent,
        ViewModelInjector {
}
