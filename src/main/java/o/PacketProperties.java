package o;

/**
 * The properties a packet descriptor (GnssStatusWrapper$Api30Impl) carries; no member of it is called.
 */
public interface PacketProperties {
}
