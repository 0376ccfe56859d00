package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * The user of the app's session: signed in while the device holds an access token.
 */
public class SignedInUser {
    public boolean isUserLoggedIn() {
        String token = DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage().getAccessToken();
        return token != null && !token.isEmpty();
    }
}
