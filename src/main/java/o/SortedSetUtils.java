/*
 * Checks whether an iterable is ordered by a given comparator, treating a sorted set that has no
 * comparator as natural order.
 */
package o;

import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

public final class SortedSetUtils {

    public static boolean hasEqualComparator(Comparator<?> comparator, Iterable<?> set) {
        Comparator<?> comparator2;

        if (set instanceof SortedSet) {
            comparator2 = SortedSetUtils.comparatorOrNatural((SortedSet)(SortedSet<?>) set);
        } else if (set instanceof OrderedIterable) {
            comparator2 = ((OrderedIterable) set).comparator();
        } else {
            // Iterables that are neither a SortedSet nor an OrderedIterable never match.
            return false;
        }
        // Calls equals on the argument, so a null comparator throws NullPointerException.
        return comparator.equals(comparator2);
    }

    public static <E> Comparator<? super E> comparatorOrNatural(SortedSet<E> sortedSet) {
        Comparator<? super E> comparator = sortedSet.comparator();
        if (comparator == null) {
            // A null comparator means natural ordering, so Guava's natural Ordering stands in for
            // it.
            comparator = (Comparator<? super E>) Ordering.natural();
        }
        return comparator;
    }
}
