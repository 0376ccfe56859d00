package o;

/** What o.CertificateMatcher's match returns, named there only as a type. */
public interface CertificateMatch {
}
