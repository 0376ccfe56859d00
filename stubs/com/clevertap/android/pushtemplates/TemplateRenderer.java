// Stand-in for the renderer of CleverTap's push templates (the push templates library is not served
// by any registry; CleverTap's core SDK is).
/*
 * The app's template handler (app.PushTemplateHandler)
 * hands it a template push to render through CleverTap's SDK. It renders every template plainly,
 * through the templates' common style (o.NotificationBuilderBase, with the stand-in
 * o.BasicTemplateStyle): the template's title and message (pt_title, pt_msg, else CleverTap's nt
 * and nm) in the small single-line view (o.PushTemplateView), the message also as the expanded
 * text, the subtitle (pt_subtitle), the small icon's colour (pt_small_icon_clr) and a tap that opens
 * the app with the push; the templates' other layouts are not drawn.
 */
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.pushnotification.INotificationRenderer;

public class TemplateRenderer implements INotificationRenderer {
    /** The library's log levels; TemplateLog reads their values. */
    public enum LogLevel {
        OFF(-1), INFO(0), DEBUG(2), VERBOSE(3);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    private static int debugLevel = LogLevel.INFO.intValue();

    private final Context context;
    private final Bundle extras;
    private int smallIcon;

    public TemplateRenderer(Context context, Bundle extras) {
        this.context = context;
        this.extras = extras;
    }

    /** The template's title (the styles and content views read it under this name). */
    public String ICustomTabsCallback$Stub() {
        return getTitle(extras, context);
    }

    /** The template's message. */
    public String ak$a() {
        return getMessage(extras);
    }

    /** The template's subtitle, null when the push gives none. */
    public String onNavigationEvent() {
        return extras.getString("pt_subtitle");
    }

    /** The small icon's colour, null when the push gives none. */
    public String asBinder() {
        return extras.getString("pt_small_icon_clr");
    }

    /** The small icon that CleverTap set. */
    public int asInterface() {
        return smallIcon;
    }

    /** The templates' log level. */
    public static int InstrumentAction() {
        return debugLevel;
    }

    private static String text(Bundle bundle, String template, String core) {
        String value = bundle.getString(template);
        return value == null || value.isEmpty() ? bundle.getString(core) : value;
    }

    @Override
    public Object getCollapseKey(Bundle bundle) {
        return bundle.get("wzrk_ck");
    }

    @Override
    public String getMessage(Bundle bundle) {
        return text(bundle, "pt_msg", "nm");
    }

    @Override
    public String getTitle(Bundle bundle, Context context) {
        String title = text(bundle, "pt_title", "nt");
        return title != null ? title : context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public NotificationCompat.Builder renderNotification(Bundle bundle, Context context, NotificationCompat.Builder builder,
                                                         CleverTapInstanceConfig config, int notificationId) {
        String message = getMessage(bundle);
        if (message == null || message.isEmpty()) {
            return null;
        }
        return new o.BasicTemplateStyle(this).build(context, bundle, notificationId, builder)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text(bundle, "pt_msg_summary", "pt_msg")))
                .setAutoCancel(true);
    }

    @Override
    public void setSmallIcon(int smallIcon, Context context) {
        this.smallIcon = smallIcon;
    }

    @Override
    public String getActionButtonIconKey() {
        return "ico";
    }
}
