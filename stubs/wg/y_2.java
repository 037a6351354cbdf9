// Stands for com.google.common.collect.ImmutableSet; p(...) is ImmutableSet.of(e1, ..., e6, others...).
package wg;

import com.google.common.collect.ImmutableSet;
import java.util.AbstractSet;
import java.util.Iterator;

/**
 * contains scans every element here, unlike ImmutableSet's hashed lookup.
 */
public final class y_2<E> extends AbstractSet<E> {
    private final ImmutableSet<E> set;

    private y_2(ImmutableSet<E> set) {
        this.set = set;
    }

    @SafeVarargs
    public static <E> y_2<E> p(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        return new y_2<>(ImmutableSet.of(e1, e2, e3, e4, e5, e6, others));
    }

    @Override
    public Iterator<E> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
