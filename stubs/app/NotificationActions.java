// Stand-in for the notification actions of CleverTap's push templates (the push templates library
// is not served by any registry).
/*
 * What app.PushTemplateHandler calls when a template's button is
 * tapped: the notification is cancelled. The library's "remind me later" service is not rebuilt:
 * a reminder button only dismisses the notification.
 */
package app;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public final class NotificationActions {
    private NotificationActions() {
    }

    public static void handleReminder(Context context, CleverTapInstanceConfig config, Bundle extras) {
    }

    public static void cancelNotification(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
