package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The push messaging: the manifest's messaging service takes a message that CleverTap sent and
 * shows it as a notification with the message's title and text.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingJobTest {

    @Test
    public void aCleverTapPushBecomesANotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(D11PushNotificationService.class.getName(), services.get(0).serviceInfo.name);

        // The app's CleverTap account (its own settings are hidden strings of the app's config).
        CleverTapAPI.changeCredentials("TEST-ACCOUNT", "TEST-TOKEN");
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("wzrk_pn", "true").addData("wzrk_acct_id", "TEST-ACCOUNT")
                .addData("wzrk_id", "campaign_1").addData("nt", "Match starts soon").addData("nm", "Pick your team now").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (long end = System.currentTimeMillis() + 10_000; shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Match starts soon", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertTrue(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("Pick your team"));
    }

    /** A push of CleverTap's templates is rendered from its payload by the app's template handler. */
    @Test
    public void aTemplatePushIsRenderedFromItsPayload() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CleverTapAPI.changeCredentials("TEST-ACCOUNT", "TEST-TOKEN");
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("wzrk_pn", "true").addData("wzrk_acct_id", "TEST-ACCOUNT")
                .addData("wzrk_id", "campaign_2").addData("pt_id", "pt_basic").addData("pt_title", "Deadline in 10 minutes")
                .addData("pt_msg", "Create your team").addData("nt", "core title").addData("nm", "core text").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (long end = System.currentTimeMillis() + 10_000; shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Deadline in 10 minutes", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Create your team", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    /** A new push token is kept in the user's preferences, where the push registrations read it. */
    @Test
    public void aNewTokenIsKept() {
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);
        service.onNewToken("token-1");

        assertEquals("token-1", com.app.dream11.dream11.DreamApplication.getInstance().getUserPrefs().getString("fcm_token", null));
    }
}
