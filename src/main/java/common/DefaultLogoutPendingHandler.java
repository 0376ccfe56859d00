package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * Finishes a logout that was asked for but could not complete before the process ended: the
 * user's stored identity is cleared on the next start.
 */
public final class DefaultLogoutPendingHandler implements LogoutPendingHandler {
    public static final DefaultLogoutPendingHandler INSTANCE = new DefaultLogoutPendingHandler();

    private DefaultLogoutPendingHandler() {
    }

    @Override
    public void handlePendingLogout() {
        UserPreferences preferences = DreamApplication.getInstance().getUserPrefs();
        if (preferences.getBoolean("is_logout_pending", false)) {
            preferences.remove("user_id");
            preferences.remove("auth_token");
            preferences.remove("is_logout_pending");
        }
    }
}
