/*
 * Orders Size objects by pixel area, ascending by default or reversed when descending is set.
 */
package app.util;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
  public boolean descending;
  public SizeAreaComparator(boolean descending) {
    this.descending = descending;
  }
  @Override
  public final int compare(Object object1, Object object2) {
    var size1 = (Size) object1;
    var size2 = (Size) object2;
    // Widening to long keeps 50000 by 50000, an area of 2.5 billion, from overflowing int.
    var signum = Long.signum(
        ((long) size1.getWidth()) * size1.getHeight() - ((long) size2.getWidth()) * size2.getHeight());
    return descending ? -1 * signum : signum;
  }
}
