package o;

/**
 * The authentication settings that a transport config (TransportConfig) carries; no member of it is called.
 */
public interface AuthConfig {
}
