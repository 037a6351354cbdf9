// Stands for dagger.internal.DoubleCheck: a() is DoubleCheck.provider, a provider that makes its value once.
package jl;

public final class a_2 {
    private a_2() {
    }

    public static <T> vl.a_2<T> a(vl.a_2<T> delegate) {
        javax.inject.Provider<T> once = dagger.internal.DoubleCheck.provider(delegate);
        return once::get;
    }
}
