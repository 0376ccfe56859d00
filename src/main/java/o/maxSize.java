package o;

/**
 * Named only as a type, with no member called (the items of hitCount).
 */
public interface maxSize {
}
