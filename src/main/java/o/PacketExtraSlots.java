package o;

/**
 * The extra area that a packet descriptor makes for a length above zero: that many slots.
 */
public final class PacketExtraSlots implements PacketExtra {
    private final Object[] slots;

    public PacketExtraSlots(int length) {
        this.slots = new Object[length];
    }

    @Override
    public int length() {
        return slots.length;
    }
}
