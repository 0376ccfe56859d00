/*
 * Range of comparable values that can also report whether it is degenerate.
 */
package o;

public interface ComparableRange<T extends Comparable<? super T>> extends ValueRange<T> {
    @Override // o.ValueRange
    boolean isEmpty();

    boolean isDegenerate();
}
