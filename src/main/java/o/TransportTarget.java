package o;

/**
 * Where a stored event is to be sent; EventStore keeps events and their last ids by it.
 */
public interface TransportTarget {
}
