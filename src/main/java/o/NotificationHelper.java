/*
 * Declares notification hooks: filling a NotificationCompat builder from a Bundle and CleverTap
 * config, creating a channel, and reading the channel id, payload and title from bundles.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public interface NotificationHelper {
    androidx.core.app.NotificationCompat.Builder buildNotification(Bundle bundle, Context context, androidx.core.app.NotificationCompat.Builder builder, CleverTapInstanceConfig cleverTapInstanceConfig, int i);

    void createChannel(int i, Context context);

    String getChannelId();

    Object getPayload(Bundle bundle);

    String getTitle(Bundle bundle);

    String getTitle(Bundle bundle, Context context);
}
