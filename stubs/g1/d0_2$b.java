// The type of g1.d0_2.a_5 (compose runtime's tracing marker), under the binary name its callers use.
package g1;

public final class d0_2$b {
}
