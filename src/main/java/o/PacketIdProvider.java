package o;

/**
 * Gives the packet id that a packet answers.
 */
public interface PacketIdProvider {
    int getPacketId();
}
