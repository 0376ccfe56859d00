/*
 * Builds the broadcast PendingIntent that carries the countdown notification action to
 * StorylyNotificationReceiver inside this app's package.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fentavio.storyly.util.notification.StorylyNotificationReceiver;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownPendingIntentFactory {
    public final Context context;

    public CountdownPendingIntentFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final PendingIntent createPendingIntent(String storyId, int flags) {
        Intent intent = new Intent(context, StorylyNotificationReceiver.class);
        intent.setPackage(context.getPackageName());
        intent.setAction("com.fentavio.storyly.ACTION_COUNTDOWN_NOTIFICATION");
        Context context = this.context;
        // The story ID must be a decimal integer, or parseInt throws NumberFormatException. It
        // serves as the request code, so each distinct ID yields its own PendingIntent.
        int parseInt = Integer.parseInt(storyId);
        return PendingIntent.getBroadcast(context, parseInt, intent, PendingIntentFlags.resolve(flags));
    }
}
