/*
 * Mutable holder pairing a count, initially zero, with an owner, initially null.
 */
package o;

public class Slot {
    int count = 0;
    SlotOwner owner = null;
}
