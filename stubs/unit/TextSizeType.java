// Stands for Compose's androidx.compose.ui.unit.TextUnitType (a packed type code).
package unit;

public final class TextSizeType {
    private TextSizeType() {
    }

    public static boolean same(long first, long second) {
        return first == second;
    }
}
