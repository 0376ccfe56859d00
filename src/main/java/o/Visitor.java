package o;

/**
 * What {@code o/Walker.visit} hands its results to; named only as a type.
 */
public interface Visitor<R> {
}
