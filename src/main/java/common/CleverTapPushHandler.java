package common;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import core.CleverTapTracker;
import o.FcmMessageHandler;

/**
 * Shows a push message that CleverTap sent (D11PushNotificationService tells them apart) as a
 * notification, through the app's copy of CleverTap's handler of Firebase messages
 * (o.FcmMessageHandler). A push of CleverTap's templates (one with a "pt_id") goes to the app's
 * template handler, which the CleverTap tracker gives CleverTap first.
 */
public final class CleverTapPushHandler {
    private CleverTapPushHandler() {
    }

    public static boolean handleMessage(Context context, RemoteMessage message) {
        CleverTapTracker.ensureReady();
        return new FcmMessageHandler().onMessageReceived(context, message);
    }
}
