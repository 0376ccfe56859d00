package o;

/**
 * The properties a packet descriptor (PacketDescriptor) carries; no member of it is called.
 */
public interface PacketProperties {
}
