/*
 * Guides an activity through the notification permission. request acts only on a new enough SDK
 * and records the force flag. If the permission is missing, requestPermission then shows the
 * system prompt, or a dialog leading to notification settings when the user was asked before, a
 * rationale applies and force is set. If the permission is already held, it calls the instrument
 * and, for an InAppNotificationActivity, values(null).
 */
package o;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.InAppNotificationActivity;

public class NotificationPermissionHelper {
    private final Activity activity;
    private final CleverTapInstanceConfig config;
    /**
     * Set only by request; a direct call to requestPermission uses the last value, which is false
     * until then.
     */
    private boolean force;
    /**
     * Becomes true only through the dialog's first action.
     */
    private boolean settingsOpened;

    public NotificationPermissionHelper(Activity activity, CleverTapInstanceConfig cleverTapInstanceConfig) {
        this.activity = activity;
        this.config = cleverTapInstanceConfig;
        this.settingsOpened = false;
    }

    public boolean isSettingsOpened() {
        return this.settingsOpened;
    }

    public void request(boolean z, final InAppNotificationActivity.Instrument instrument) {
        // Below the checked level nothing happens and no callback runs.
        if (SdkVersionChecks.isAtLeast(this.activity, 32)) {
            this.force = z;
            requestPermission(instrument);
        }
    }

    public void requestPermission(InAppNotificationActivity.Instrument instrument) {
        // -1 is PERMISSION_DENIED, so this branch runs only while the permission is missing.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.POST_NOTIFICATIONS") == -1) {
            PermissionPreferences.initialize(this.activity, this.config);
            boolean firstTimeRequest = PermissionPreferences.isFirstTimeRequest();
            Activity currentActivity = ActivityTracker.getCurrentActivity();
            if (currentActivity == null) {
                LogUtil.debug();
                // Without a current activity the rationale can't be checked, so the method returns
                // without prompting or calling back.
                return;
            }
            boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, "android.permission.POST_NOTIFICATIONS");
            if (!firstTimeRequest && shouldShowRequestPermissionRationale && isForce()) {
                openSettings();
                return;
            } else {
                // The answer arrives in the activity's permission result callback with request
                // code 102.
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 102);
                return;
            }
        }
        instrument.valueOf();
        Activity activity = this.activity;
        if (activity instanceof InAppNotificationActivity) {
            ((InAppNotificationActivity) activity).values(null);
        }
    }

    public void openSettings() {
        PermissionDialog.show(this.activity, () -> {
            NotificationSettings.open((Context) this.activity);
            this.settingsOpened = true;
            return VoidResult.INSTANCE;
        }, () -> {
            Activity activity = this.activity;
            if (activity instanceof InAppNotificationActivity) {
                ((InAppNotificationActivity) activity).values(null);
            }
            return VoidResult.INSTANCE;
        });
    }

    private boolean isForce() {
        return this.force;
    }
}
