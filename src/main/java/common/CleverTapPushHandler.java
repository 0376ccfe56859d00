package common;

import android.content.Context;

import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.RemoteMessage;

import core.CleverTapTracker;

/**
 * Shows a push message that CleverTap sent (D11PushNotificationService tells them apart) as a
 * notification, through CleverTap's handler of Firebase messages. A push of CleverTap's templates
 * (one with a "pt_id") goes to the app's template handler, which the CleverTap tracker gives CleverTap
 * first.
 */
public final class CleverTapPushHandler {
    private CleverTapPushHandler() {
    }

    public static boolean handleMessage(Context context, RemoteMessage message) {
        CleverTapTracker.ensureReady();
        return new CTFcmMessageHandler().createNotification(context, message);
    }
}
