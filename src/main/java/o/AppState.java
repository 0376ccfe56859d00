package o;

import com.app.dream11.dream11.DreamApplication;
import com.haptik.HaptikSdk;

/**
 * What ending the user's session reaches: the support chat and the app's settings.
 */
public class AppState {
    public HaptikSdk getHaptikSdk() {
        return HaptikSdk.getInstance();
    }

    public DreamApplication getSettings() {
        return DreamApplication.getInstance();
    }
}
