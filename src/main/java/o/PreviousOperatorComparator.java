/*
 * Orders PreviousOperator values by end date, earliest first, and any other argument type fails
 * the cast with ClassCastException.
 */
package o;

import java.util.Comparator;

public final class PreviousOperatorComparator<T> implements Comparator {
    @Override
    public final int compare(Object p0, Object p1) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((PreviousOperator) p0).getEndDate(), (Comparable) ((PreviousOperator) p1).getEndDate());
    }
}
