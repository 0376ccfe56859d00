package o;

/**
 * Named only as a type, with no member called (the entries of findEmptySlot).
 */
public interface removeFromHashMap {
}
