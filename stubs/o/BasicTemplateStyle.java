// Stand-in for the push templates library's basic style (the library is not served).
/*
 * On the templates' common style (o.NotificationBuilderBase): the small single-line view (o.PushTemplateView)
 * and a tap that opens the app with the push (CleverTap's launch intent, which reports the click).
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.pushnotification.LaunchPendingIntentFactory;

public class BasicTemplateStyle extends NotificationBuilderBase {
    public BasicTemplateStyle(TemplateRenderer renderer) {
        super(renderer);
    }

    @Override
    protected RemoteViews createContentView(Context context, TemplateRenderer renderer) {
        return new PushTemplateView(context, renderer).getRemoteView();
    }

    @Override
    protected RemoteViews createBigContentView(Context context, TemplateRenderer renderer) {
        return null;
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle extras, int notificationId) {
        return LaunchPendingIntentFactory.getLaunchPendingIntent(extras, context);
    }

    @Override
    protected PendingIntent createDeleteIntent(Context context, Bundle extras, int notificationId) {
        return null;
    }
}
