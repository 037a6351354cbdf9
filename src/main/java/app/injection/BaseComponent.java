package app.injection;

// Hilt injection components

public abstract class BaseComponent
    implements el.a_2,
      dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3,
        il.a_2 {



}
