package app.injection;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

// Hilt injection components

public abstract class BaseComponent
    implements ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3,
        GeneratedComponent {



}
