package common;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.RemoteMessage;

import app.PushTemplateHandler;

/**
 * Shows a push message that CleverTap sent (D11PushNotificationService tells them apart) as a
 * notification, through CleverTap's handler of Firebase messages. A push of CleverTap's templates
 * (one with a "pt_id") goes to the app's template handler, which CleverTap is given first.
 */
public final class CleverTapPushHandler {
    private CleverTapPushHandler() {
    }

    public static boolean handleMessage(Context context, RemoteMessage message) {
        if (CleverTapAPI.getNotificationHandler() == null) {
            CleverTapAPI.setNotificationHandler(new PushTemplateHandler());
        }
        return new CTFcmMessageHandler().createNotification(context, message);
    }
}
