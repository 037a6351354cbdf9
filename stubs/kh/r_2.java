// Stand-in for Firebase's com.google.firebase.components.ComponentContainer (Firebase is not
// served): gives the registered component of a type.
package kh;

public interface r_2 {
    <T> T d(Class<T> type);
}
