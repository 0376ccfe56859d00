/*
 * A Measure over T whose result type is MeasureResult, adding no members.
 */
package o;

public interface DistanceMetric<T> extends Measure<T, MeasureResult> {}
