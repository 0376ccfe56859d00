package o;

/**
 * Named as a type by ContentSource; no member of it is called.
 */
public interface ReadPosition {
}
