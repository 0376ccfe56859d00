package o;

/** The entries of the map that o.CertificateMatcher's match takes, named there only as a type. */
public interface isActionButton {
}
