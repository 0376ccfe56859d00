package o;

/**
 * Named as a type by DistanceMetric; no member of it is called.
 */
public interface Measure<T, U> {
}
