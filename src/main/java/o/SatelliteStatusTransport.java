package o;

/** What TransportSupplier provides (a Dagger factory of a class made with no arguments). */
public class SatelliteStatusTransport {
}
