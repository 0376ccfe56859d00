/*
 * PreferenceStore whose values live in a SharedPreferences file with a fixed constant name.
 */
package o;

public final class SessionPreferences extends PreferenceStore {
    @Override
    public final String getPrefsName() {
        return "041f5b3b-3c24-4c58-91f5-e86e66514541";
    }
}
