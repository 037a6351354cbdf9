// Stands for androidx.compose.runtime.ComposerKt's tracing marker (compose runtime), read by
// compiled composables before their content; it carries no value. Java, because its callers name
// the marker's type by its binary name d0_2$b.
package g1;

public final class d0_2 {
    public static final d0_2$b a_5 = new d0_2$b();

    private d0_2() {
    }
}
