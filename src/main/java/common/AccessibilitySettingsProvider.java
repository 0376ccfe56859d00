package common;

/**
 * Says whether views should set content descriptions (for screen readers and UI automation); the
 * Application supplies it.
 */
public interface AccessibilitySettingsProvider {
    boolean isContentDescriptionEnabled();
}
