// Stands for javax.inject.Provider (as Dagger's generated code uses it).
package vl;

public interface a_2<T> extends javax.inject.Provider<T> {
}
