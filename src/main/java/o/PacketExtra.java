package o;

/**
 * A packet descriptor's extra area (PacketDescriptor.getExtra), of a given length.
 */
public interface PacketExtra {
    int length();
}
