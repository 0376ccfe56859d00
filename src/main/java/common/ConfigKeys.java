package common;

/**
 * Keys of the remote config.
 */
public final class ConfigKeys {
    /** A config entry's plain value. */
    public static final String VALUE_KEY = "value";

    private ConfigKeys() {
    }
}
