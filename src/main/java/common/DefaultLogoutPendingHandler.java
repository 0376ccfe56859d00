package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * Finishes a logout that was asked for (o.LogoutUseCase marks it pending) on this device, also one
 * that could not complete before the process ended: the user's session is cleared
 * (o.UserSession.clearUserSession) on the next start or screen resume at the latest.
 */
public final class DefaultLogoutPendingHandler implements LogoutPendingHandler {
    public static final DefaultLogoutPendingHandler INSTANCE = new DefaultLogoutPendingHandler();

    private DefaultLogoutPendingHandler() {
    }

    @Override
    public void handlePendingLogout() {
        UserPreferences preferences = DreamApplication.getInstance().getUserPrefs();
        if (preferences.getBoolean("is_logout_pending", false)) {
            com.app.dream11.core.factory.ServiceFactory.getInstance().getSession().clearUserSession();
            preferences.remove("is_logout_pending");
        }
    }
}
