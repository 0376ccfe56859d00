package o;

/** What TransportSupplier provides (a Dagger factory of a class made with no arguments); no file calls a member of it. */
public class SatelliteStatusTransport {
}
