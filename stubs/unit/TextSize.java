// Stands for Compose's androidx.compose.ui.unit.TextUnit in its packed form: the unit type in
// bits 32..39 (0x1_0000_0000 Sp, 0x2_0000_0000 Em) and the value as float bits in the low half.
package unit;

public final class TextSize {
    private TextSize() {
    }

    public static long type(long packed) {
        return packed & 0xFF_0000_0000L;
    }

    public static float rawValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
