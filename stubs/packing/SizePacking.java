// Stands for Compose's androidx.compose.ui.geometry.Size(width, height) in its packed form
// (width float bits in the high half, height in the low half).
package packing;

public final class SizePacking {
    private SizePacking() {
    }

    public static long packPxSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
