package o;

/**
 * The owner that a Slot records; no member of it is called.
 */
public class SlotOwner {
}
