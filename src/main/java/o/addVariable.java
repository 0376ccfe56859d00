package o;

/**
 * Named only as a type, with no member called (the request that findEmptySlot.execute runs).
 */
public interface addVariable {
}
