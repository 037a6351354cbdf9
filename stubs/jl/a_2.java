// Stands for dagger.internal.DoubleCheck: a() is DoubleCheck.provider, a provider that makes its value once.
package jl;

import javax.inject.Provider;

public final class a_2 {
    private a_2() {
    }

    public static <T> Provider<T> a(Provider<T> delegate) {
        javax.inject.Provider<T> once = dagger.internal.DoubleCheck.provider(delegate);
        return once::get;
    }
}
