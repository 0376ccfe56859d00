package app;

/**
 * Named as a type by PacketDecoder; no member of it is called.
 */
public interface PacketBuffer {
}
