package o;

/**
 * Named only as a type, with no member called (the observer that findFile runs a block with).
 */
public interface isVirtual<T> {
}
