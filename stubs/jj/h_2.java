// Stand-in for a Firebase component type a factory depends on (Firebase is not served).
package jj;

public class h_2 {
}
