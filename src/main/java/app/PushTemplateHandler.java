/*
 * Handles template push notifications from CleverTap. An action-button click may schedule a
 * reminder and then dismisses the notification, and an incoming message is rendered through a
 * TemplateRenderer. A new token is accepted without doing anything. Each callback returns true
 * when the event was handled here and false when the SDK should handle it.
 */
package app;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;

import com.clevertap.android.sdk.interfaces.ActionButtonClickHandler;
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil;

public class PushTemplateHandler implements ActionButtonClickHandler {
    @Override
    public boolean onActionButtonClick(Context context, Bundle bundle, int notificationId) {
        String actionId = bundle.getString("actionId");
        String dismissOnClick = bundle.getString("pt_dismiss_on_click");
        // The config may be missing; it is passed to handleReminder as it is.
        CleverTapInstanceConfig cleverTapInstanceConfig = (CleverTapInstanceConfig) bundle.getParcelable("config");
        // Only clicks whose pt_dismiss_on_click is "true", in any letter case, are handled here;
        // otherwise false leaves the click to the SDK.
        if (dismissOnClick != null && dismissOnClick.equalsIgnoreCase("true")) {
            // Any action id that contains "remind" takes the reminder path, and the notification
            // is then cancelled as well.
            if (actionId != null && actionId.contains("remind")) {
                NotificationActions.handleReminder(context, cleverTapInstanceConfig, bundle);
            }
            NotificationActions.cancelNotification(context, notificationId);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNewToken(Context context, String token, String pushType) {
        return true;
    }

    @Override
    public boolean onMessageReceived(Context context, Bundle bundle, String pushType) {
        try {
            TemplateLog.logDebug();
            TemplateRenderer templateRenderer = new TemplateRenderer(context, bundle);
            CleverTapAPI.getGlobalInstance(context, PushNotificationUtil.getAccountIdFromNotificationBundle(bundle))
                    .renderPushNotification(templateRenderer, context, bundle);
        } catch (Throwable unused) {
            // Any throwable during rendering is caught and logged, and true is still returned, so
            // the message counts as handled even when nothing was shown.
            TemplateLog.logVerboseFallback();
        }
        return true;
    }
}
