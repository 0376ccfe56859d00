package o;

/**
 * The authentication settings that a transport config (GnssStatusWrapper$Api26Impl) carries; no member of it is called.
 */
public interface AuthConfig {
}
