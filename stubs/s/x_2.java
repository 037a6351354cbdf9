// Stands for the values() of an enum that R8 unboxed to int codes: the codes of an enum with n
// entries are 1..n.
package s;

public final class x_2 {
    private x_2() {
    }

    public static int[] d(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
