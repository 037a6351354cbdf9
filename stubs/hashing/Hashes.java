// Adapter for java.lang.Integer.hashCode(int), as Kotlin's Int.hashCode() compiles to it.
package hashing;

public final class Hashes {
    private Hashes() {
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
