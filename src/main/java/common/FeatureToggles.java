package common;

/**
 * Switches built into the app.
 */
public final class FeatureToggles {
    /** Links to a team (preview, backups, create) open their screens. */
    public static boolean teamLinksEnabled = true;

    private FeatureToggles() {
    }
}
