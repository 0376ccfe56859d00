package o;

import android.os.Build;

import com.app.dream11.model.SplitApkConfig;

import common.AppService;
import common.UserPreferences;

/**
 * The split-APK choice of an app update: when the server's switch "split_apk_enabled" is on and
 * the device names its ABIs, the update is the APK built for the first of them that the update's
 * split APK config holds, instead of the master APK. Whether one was found is kept on the device.
 */
public class SplitApkHelper {
    static final String AVAILABLE_KEY = "split_apk_available";
    private final AppService config;
    private final UserPreferences preferences;

    public SplitApkHelper(AppService config, UserPreferences preferences) {
        this.config = config;
        this.preferences = preferences;
    }

    public String getUrl(SplitApkConfig splitApkConfig) {
        String url = null;
        for (int i = 0; splitApkConfig != null && url == null && i < Build.SUPPORTED_ABIS.length; i++) {
            url = splitApkConfig.getUrl(Build.SUPPORTED_ABIS[i]);
        }
        preferences.putBoolean(AVAILABLE_KEY, url != null);
        return url;
    }

    public boolean isEnabled() {
        return isSupported() && config.getBoolean("split_apk_enabled");
    }

    public boolean isSupported() {
        return Build.SUPPORTED_ABIS.length > 0;
    }

    public void reset() {
        preferences.putBoolean(AVAILABLE_KEY, false);
    }

    public boolean isAvailable() {
        return preferences.getBoolean(AVAILABLE_KEY, false);
    }
}
