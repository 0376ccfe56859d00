/*
 * Passes Firebase messages and tokens to the shared CleverTap push handler. The parser turns an
 * incoming RemoteMessage into a Bundle, which gets a priority taken from the message and is handed
 * on tagged as FCM. A new token is registered the same way, and onNewToken reports failure as
 * false instead of throwing.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.interfaces.INotificationParser;
import com.clevertap.android.sdk.pushnotification.PushConstants;
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler;
import com.clevertap.android.sdk.pushnotification.fcm.FcmNotificationBundleManipulation;
import com.google.firebase.messaging.RemoteMessage;

public class FcmMessageHandler implements PushMessageHandler {
    private final INotificationParser<RemoteMessage> messageConverter;

    public FcmMessageHandler() {
        this(new RemoteMessageBundleConverter());
    }

    /**
     * Package-private so that a different parser can be supplied; the public constructor uses
     * RemoteMessageBundleConverter.
     */
    FcmMessageHandler(INotificationParser<RemoteMessage> converter) {
        this.messageConverter = converter;
    }

    @Override
    public boolean onMessageReceived(Context context, RemoteMessage remoteMessage) {
        Bundle bundle = this.messageConverter.toBundle(remoteMessage);
        // A null bundle means the message is not handed on and false is returned; the default
        // converter returns null when conversion throws.
        if (bundle != null) {
            return PushNotificationHandler.getPushNotificationHandler().onMessageReceived(context, new FcmNotificationBundleManipulation(bundle).addPriority(remoteMessage).build(), PushConstants.PushType.FCM.toString());
        }
        return false;
    }

    @Override
    public boolean onNewToken(Context context, String token) {
        // Any Throwable from registration is caught, logged as a failure and returned as false.
        try {
            PushNotificationHandler.getPushNotificationHandler().onNewToken(context, token, PushConstants.PushType.FCM.getType());
            String logTag = PushConstants.LOG_TAG;
            PushLog.logSuccess();
            return true;
        } catch (Throwable unused) {
            String logTag = PushConstants.LOG_TAG;
            PushLog.logFailure();
            return false;
        }
    }
}
