package o;

import com.clevertap.android.sdk.Logger;
import com.clevertap.android.sdk.pushnotification.PushConstants;

/**
 * The FCM handler's log lines (o.FcmMessageHandler, o.RemoteMessageBundleConverter): each step's
 * outcome, through CleverTap's Logger under the push log tag.
 */
public final class PushLog {
    private PushLog() {
    }

    public static void logSuccess() {
        Logger.d(PushConstants.LOG_TAG, "FCM: done");
    }

    public static void logFailure() {
        Logger.d(PushConstants.LOG_TAG, "FCM: failed");
    }
}
