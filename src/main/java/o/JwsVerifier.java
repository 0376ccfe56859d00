/*
 * Verifies a JWS signature over the signed input bytes given the header, reporting failures as
 * JOSEException.
 */
package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.util.Base64URL;

public interface JwsVerifier extends JwsContextProvider {
  boolean                                verify(JWSHeader header, byte[] signedDataInput, Base64URL signatureInput) throws JOSEException;
}
