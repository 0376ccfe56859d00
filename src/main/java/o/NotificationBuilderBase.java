/*
 * Base for template notification builders. Subclasses supply the content and big-content
 * RemoteViews and the content and delete PendingIntents. build() collects these along with a title
 * from the shared renderer and passes everything to applyCommonSettings. That method sets the
 * optional pieces only when they are non-null, then applies the icon, HTML title, content intent,
 * vibrate pattern, timestamp, color, auto-cancel and alert-once, reading its values from the
 * renderer.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationBuilderBase {
    private TemplateRenderer renderer;

    protected abstract PendingIntent createContentIntent(Context context, Bundle extras, int i);

    protected abstract PendingIntent createDeleteIntent(Context context, Bundle extras, int i);

    public NotificationBuilderBase(TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        this.renderer = renderer;
    }

    /**
     * A null view or delete intent leaves the builder's existing value in place rather than
     * clearing it; the subtext from the renderer is set only on API 31 and above.
     */
    protected androidx.core.app.NotificationCompat.Builder applyCommonSettings(androidx.core.app.NotificationCompat.Builder notificationBuilder, RemoteViews remoteViews, RemoteViews remoteViews2, String str, PendingIntent pendingIntent, PendingIntent pendingIntent2) {
        Intrinsics.checkNotNullParameter(notificationBuilder, "notificationBuilder");
        if (pendingIntent2 != null) {
            notificationBuilder.setDeleteIntent(pendingIntent2);
        }
        if (remoteViews != null) {
            notificationBuilder.setCustomContentView(remoteViews);
        }
        if (remoteViews2 != null) {
            notificationBuilder.setCustomBigContentView(remoteViews2);
        }
        if (Build.VERSION.SDK_INT >= 31) {
            notificationBuilder.setSubText(this.renderer.onNavigationEvent());
        }
        // The vibrate pattern holds a single zero delay and no on-period, so it defines no
        // vibration; the title string is parsed as HTML.
        androidx.core.app.NotificationCompat.Builder when = notificationBuilder.setSmallIcon(this.renderer.asInterface()).setContentTitle(Html.fromHtml(str)).setContentIntent(pendingIntent).setVibrate(new long[]{0}).setWhen(System.currentTimeMillis());
        // The renderer's color string falls back to white when null; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        String asBinder = this.renderer.asBinder();
        if (asBinder == null) {
            asBinder = "#FFFFFF";
        }
        androidx.core.app.NotificationCompat.Builder onlyAlertOnce = when.setColor(Color.parseColor(asBinder)).setAutoCancel(true).setOnlyAlertOnce(true);
        Intrinsics.checkNotNullExpressionValue(onlyAlertOnce, "notificationBuilder.setS\u2026  .setOnlyAlertOnce(true)");
        return onlyAlertOnce;
    }

    /**
     * The subclass factories run in argument order (content view, big view, content intent, delete
     * intent), and i is passed to both intent factories.
     */
    public androidx.core.app.NotificationCompat.Builder build(Context context, Bundle extras, int i, androidx.core.app.NotificationCompat.Builder nb) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        Intrinsics.checkNotNullParameter(nb, "nb");
        return applyCommonSettings(nb, createContentView(context, this.renderer), createBigContentView(context, this.renderer), this.renderer.ICustomTabsCallback$Stub(), createContentIntent(context, extras, i), createDeleteIntent(context, extras, i));
    }

    protected abstract RemoteViews createContentView(Context context, TemplateRenderer renderer);

    protected abstract RemoteViews createBigContentView(Context context, TemplateRenderer renderer);
}
