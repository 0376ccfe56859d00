package o;

/**
 * A packet descriptor's extra area (GnssStatusWrapper$Api30Impl.getExtra), of a given length.
 */
public interface PacketExtra {
    int length();
}
