/*
 * Declares one method that matches an X509 certificate against a String-keyed map and returns a
 * CertificateMatch.
 */
package o;

import java.security.cert.X509Certificate;
import java.util.Map;

public interface CertificateMatcher {
    CertificateMatch match(X509Certificate x509Certificate, Map<String, ? extends isActionButton> map);
}
