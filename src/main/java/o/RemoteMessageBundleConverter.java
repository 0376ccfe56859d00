/*
 * Copies a RemoteMessage's data map into a Bundle, one string extra per entry, and logs success or
 * failure. Any Throwable yields null instead of a Bundle.
 */
package o;

import android.os.Bundle;

import com.clevertap.android.sdk.interfaces.INotificationParser;
import com.clevertap.android.sdk.pushnotification.PushConstants;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class RemoteMessageBundleConverter implements INotificationParser<RemoteMessage> {
    @Override
    public Bundle toBundle(RemoteMessage remoteMessage) {
        try {
            Bundle bundle = new Bundle();
            // A null remoteMessage throws here and is caught below, so callers get null rather
            // than an exception.
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            String logTag = PushConstants.LOG_TAG;
            PushLog.logSuccess();
            return bundle;
        } catch (Throwable th) {
            th.printStackTrace();
            String logTag = PushConstants.LOG_TAG;
            PushLog.logFailure();
            return null;
        }
    }
}
