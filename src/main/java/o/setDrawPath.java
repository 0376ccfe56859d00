package o;

/**
 * Named only as a type, with no member called (the draw path of findEmptySlot).
 */
public interface setDrawPath {
}
