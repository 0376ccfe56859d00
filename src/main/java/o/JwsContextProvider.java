package o;

/** Nimbus JOSE's JWS provider. */
public interface JwsContextProvider extends com.nimbusds.jose.JWSProvider {
}
