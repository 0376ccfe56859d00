package o;

/**
 * Where a packet descriptor (GnssStatusWrapper$Api30Impl) gets its status from; no member of it is called.
 */
public interface StatusProvider {
}
