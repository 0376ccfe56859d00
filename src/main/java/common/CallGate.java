package common;

/**
 * The switches the server sends with the app's config, as stored on the device; an unknown switch
 * is off.
 */
public class CallGate {
    private final UserPreferences preferences;

    public CallGate(UserPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isEnabled(String key) {
        return preferences.getBoolean(key, false);
    }
}
