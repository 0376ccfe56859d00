package common;

/**
 * Marks a screen whose content must not show in screenshots or the recent-apps list.
 */
public interface SecureActivity {
}
