package common;

import android.content.Context;

import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Shows a push message that CleverTap sent (D11PushNotificationService tells them apart) as a
 * notification, through CleverTap's handler of Firebase messages.
 */
public final class CleverTapPushHandler {
    private CleverTapPushHandler() {
    }

    public static boolean handleMessage(Context context, RemoteMessage message) {
        return new CTFcmMessageHandler().createNotification(context, message);
    }
}
