/*
 * Shows one push notification in one of two ways. Data with an empty type is dropped. If the end
 * time parses to more than ten seconds after now, a foreground service is started with the data.
 * Otherwise, or if starting that service throws, a RemoteViews-based notification is built and
 * posted directly.
 */
package o;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.app.dream11.notifications.D11ForegroundNotificationService;
import com.app.dream11.notifications.D11NotificationData;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDisplayer {
    /**
     * A single shared instance; the constructor is private, so callers go through INSTANCE.
     */
    public static final NotificationDisplayer INSTANCE = new NotificationDisplayer();

    private NotificationDisplayer() {
    }

    public final void show(Context context, D11NotificationData d11NotificationData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(d11NotificationData, "notificationData");
        if (hasType(d11NotificationData)) {
            if (isRecent(d11NotificationData)) {
                try {
                    Intent intent = new Intent(context, D11ForegroundNotificationService.class);
                    intent.putExtra("data", (Parcelable) d11NotificationData);
                    ContextCompat.startForegroundService(context, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showNotification(context, d11NotificationData);
                }
            } else {
                showNotification(context, d11NotificationData);
            }
        }
    }

    private static boolean hasType(D11NotificationData d11NotificationData) {
        return !TextUtils.isEmpty(d11NotificationData.getType());
    }

    private static boolean isRecent(D11NotificationData d11NotificationData) {
        // The empty check short-circuits, so an empty or null end time is never parsed and counts
        // as false.
        return !TextUtils.isEmpty(d11NotificationData.getEndTime()) && isRecent(d11NotificationData.getEndTime());
    }

    // True when the timestamp lies more than ten seconds after the current time.
    private static boolean isRecent(String str) {
        // For example, an end time of 12:00:30 with now at 12:00:15 gives 15000 ms, which is above
        // 10000, so the result is true.
        return DateTimeUtils.parseDate(str, "dd/MM/yyyy HH:mm:ss").getTime() - DateTimeHelper.now() > 10000;
    }

    private static void showNotification(Context context, D11NotificationData d11NotificationData) {
        Notification notification = new RemoteViewNotificationBuilder(context).update(d11NotificationData).build();
        // The builder may return null, and in that case nothing is posted.
        if (notification != null) {
            NotificationManagerCompat from = NotificationManagerCompat.from(context);
            Intrinsics.checkNotNullExpressionValue(from, "from(context)");
            // Posting again with the same notification id replaces the earlier notification.
            from.notify(d11NotificationData.getNotificationId(), notification);
        }
    }

}
