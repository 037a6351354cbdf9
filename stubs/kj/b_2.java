// Stand-in for the Firebase component the app's factory creates (Firebase is not served).
package kj;

public class b_2 {
}
