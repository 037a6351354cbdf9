// Stand-in for Firebase's com.google.firebase.components.ComponentFactory (Firebase is not served).
package kh;

public interface f_2 {
    Object c(r_2 container);
}
