package o;

/**
 * Named as a type by FlatTraversable; no member of it is called.
 */
public interface RatingStyle<T> {
}
