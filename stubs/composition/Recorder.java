// Stands for the recorder of a composition's changed flags: it keeps each recorded flag in order.
package composition;

import java.util.ArrayList;
import java.util.List;

public final class Recorder {
    public final List<Boolean> flags = new ArrayList<>();

    public void record(boolean flag) {
        flags.add(flag);
    }
}
