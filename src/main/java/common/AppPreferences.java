package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * What the web screens read of the app's settings and session: the site's base address and the
 * signed-in session, whose token is the refresh token that the site's pages take.
 */
public class AppPreferences {

    public String getBaseUrl() {
        return ApiUrls.getBaseUrl();
    }

    public SessionData getSessionData() {
        KeyValueStorage storage = DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage();
        return new SessionData(storage.getRefreshToken());
    }

    public static class SessionData {
        private final String token;

        public SessionData(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
