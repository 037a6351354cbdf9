// Stand-in for a call interceptor of the app's server client (not served here).
package ll;

public interface n0_2 {
}
