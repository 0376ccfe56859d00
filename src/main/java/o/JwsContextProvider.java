package o;

/** Nimbus JOSE's JWS provider under the name o.JwsVerifier extends. */
public interface JwsContextProvider extends com.nimbusds.jose.JWSProvider {
}
