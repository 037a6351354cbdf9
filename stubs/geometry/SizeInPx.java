// Stands for Compose's androidx.compose.ui.geometry.Size in its packed form (two floats in one
// long, width in the high half); Compose keeps the packed value internal, so the packing is
// written out here as Compose does it.
package geometry;

public final class SizeInPx {
    private SizeInPx() {
    }

    /** Size.Unspecified: both halves NaN. */
    public static final long UNSPECIFIED = 0x7FC00000_7FC00000L;

    public static float width(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float height(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
