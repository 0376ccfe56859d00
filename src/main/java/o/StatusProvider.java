package o;

/**
 * Where a packet descriptor (PacketDescriptor) gets its status from; no member of it is called.
 */
public interface StatusProvider {
}
