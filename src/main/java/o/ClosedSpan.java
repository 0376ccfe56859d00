package o;

/**
 * A closed range of comparable values, from its start to its inclusive end (o/IntSpan is one over
 * ints).
 */
public interface ClosedSpan {
    Comparable getStart();

    Comparable getEndInclusive();

    boolean isEmpty();
}
