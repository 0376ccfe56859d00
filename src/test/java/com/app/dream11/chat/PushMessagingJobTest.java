/*
 * Robolectric tests of the app's push messaging service and its notification helpers. The service
 * is resolved from the manifest's Firebase messaging action and fed RemoteMessages built by hand.
 * A payload keyed for CleverTap becomes a notification, in a plain form or through a push
 * template. A payload under a sendbird key becomes a chat notification whose id is its channel
 * URL's hashCode, and the chat notification helper clears these notifications one group at a time
 * or all together. The template handler's button handling and the storage of a new push token in
 * the user preferences are checked separately.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import app.PushTemplateHandler;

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
        // The query resolves services for the messaging action within the app's own package, so
        // the first match is the service that the merged manifest declares.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(D11PushNotificationService.class.getName(), services.get(0).serviceInfo.name);

        // The app's CleverTap account (its own settings are hidden strings of the app's config).
        CleverTapAPI.changeCredentials("TEST-ACCOUNT", "TEST-TOKEN");
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);
        // The wzrk fields mark the payload as a CleverTap push for that account; the assertions
        // show nt becoming the title and nm the text.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("wzrk_pn", "true").addData("wzrk_acct_id", "TEST-ACCOUNT")
                .addData("wzrk_id", "campaign_1").addData("nt", "Match starts soon").addData("nm", "Pick your team now").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is built off the main thread, so the test idles the main looper and
        // sleeps 20 ms between checks for up to ten seconds; after the timeout, get(0) fails on an
        // empty list.
        for (long end = System.currentTimeMillis() + 10_000; shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Match starts soon", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // contains rather than equals, so text the SDK adds around the message does not break the
        // check.
        assertTrue(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("Pick your team"));
    }

    /**
     * A push of CleverTap's templates is rendered from its payload by the app's template handler,
     * through the templates' common style: the small single-line view, the icon's colour, a tap intent.
     */
    @Test
    public void aTemplatePushIsRenderedFromItsPayload() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CleverTapAPI.changeCredentials("TEST-ACCOUNT", "TEST-TOKEN");
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);
        // The pt fields select a basic template; the assertions show that the template's title and
        // message win over nt and nm.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("wzrk_pn", "true").addData("wzrk_acct_id", "TEST-ACCOUNT")
                .addData("wzrk_id", "campaign_2").addData("pt_id", "pt_basic").addData("pt_title", "Deadline in 10 minutes")
                .addData("pt_msg", "Create your team").addData("pt_small_icon_clr", "#FF0000").addData("nt", "core title")
                .addData("nm", "core text").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (long end = System.currentTimeMillis() + 10_000; shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Deadline in 10 minutes", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Create your team", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The layout id is compared with the resource from the o.R class, the small single-line
        // content view.
        assertEquals(o.R.layout.content_view_small_single_line_msg, shown.contentView.getLayoutId());
        // The colour string has no alpha, so parsing it yields a fully opaque value, 0xFFFF0000.
        assertEquals(0xFFFF0000, shown.color);
        assertNotNull(shown.contentIntent);
    }

    /** A template's button that asks to dismiss cancels its notification; another one is left to CleverTap. */
    @Test
    public void aTemplateButtonDismissesItsNotificationOnlyWhenTheTemplateAsks() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications on API 26 and later need a channel; both notifications below are posted to
        // this one.
        manager.createNotificationChannel(new NotificationChannel("others", "Others", NotificationManager.IMPORTANCE_DEFAULT));
        for (int id : new int[]{41, 42}) {
            manager.notify(id, new Notification.Builder(context, "others").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        }
        Bundle dismiss = new Bundle();
        dismiss.putString("actionId", "remind_later");
        dismiss.putString("pt_dismiss_on_click", "true");
        Bundle open = new Bundle();
        open.putString("actionId", "open");

        PushTemplateHandler handler = new PushTemplateHandler();
        // The handler returns true when it handled the click itself by dismissing the
        // notification, and false when it leaves the click alone.
        assertTrue(handler.onActionButtonClick(context, dismiss, 41));
        assertFalse(handler.onActionButtonClick(context, open, 42));
        assertNull(shadowOf(manager).getNotification(41));
        assertNotNull(shadowOf(manager).getNotification(42));
    }

    /** A chat push is shown as its group's notification (titled with the group, the sender before the text) until the chat list clears them. */
    @Test
    public void aChatPushShowsTheGroupsNotificationUntilTheListClearsIt() {
        Context app = RuntimeEnvironment.getApplication();
        // the app is in the background: no process of it in the foreground
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.emptyList());
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);
        // The sendbird payload carries the channel, the sender and the message as one JSON string.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("sendbird", "{\"channel\": {\"channel_url\": \"weekend_league\", "
                + "\"name\": \"Weekend league\", \"custom_type\": \"GROUP_CHAT\"}, \"sender\": {\"id\": \"7\", \"name\": \"Asha\"}, "
                + "\"message_id\": \"m1\", \"message\": \"Captain picked?\"}").build());
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the channel URL's hashCode, so each group has a single
        // notification that new pushes replace.
        Notification shown = shadowOf(manager).getNotification("weekend_league".hashCode());
        assertEquals("Weekend league", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // endsWith allows the sender's name to come before the message text.
        assertTrue(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)).endsWith("Captain picked?"));
        ChatNotificationHelper.clearNotifications(app);
        assertNull(shadowOf(manager).getNotification("weekend_league".hashCode()));
    }

    /** Opening a chat's window takes that chat's notification out of the tray. */
    @Test
    public void openingAChatClearsItsNotification() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.emptyList());
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("sendbird", "{\"channel\": {\"channel_url\": \"weekend_league\", "
                + "\"name\": \"Weekend league\", \"custom_type\": \"GROUP_CHAT\"}, \"sender\": {\"id\": \"7\", \"name\": \"Asha\"}, "
                + "\"message_id\": \"m4\", \"message\": \"Captain picked?\"}").build());
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification("weekend_league".hashCode()));
        ChatNotificationHelper.clearGroupNotification(app, "weekend_league");
        assertNull(shadowOf(manager).getNotification("weekend_league".hashCode()));
        // Clearing at the end leaves no chat notification behind after the test.
        ChatNotificationHelper.clearNotifications(app);
    }

    /** After a chat window cleared the tray, a direct chat put back beside a group's new push still opens the direct chat. */
    @Test
    public void aDirectChatPutBackAfterTheTrayWasClearedOpensTheDirectChat() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.emptyList());
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);
        // An empty custom_type and no channel name make this a direct chat rather than a group.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("sendbird", "{\"channel\": {\"channel_url\": \"dm_ravi\", "
                + "\"custom_type\": \"\"}, \"sender\": {\"id\": \"8\", \"name\": \"Ravi\"}, \"message_id\": \"m2\", \"message\": \"Hi\"}").build());
        ShadowLooper.idleMainLooper();
        // Clearing a group that has no notification yet happens before that group's push arrives,
        // so the direct chat's entry must survive both the clear and the later group push.
        ChatNotificationHelper.clearGroupNotification(app, "weekend_league");
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("sendbird", "{\"channel\": {\"channel_url\": \"weekend_league\", "
                + "\"name\": \"Weekend league\", \"custom_type\": \"GROUP_CHAT\"}, \"sender\": {\"id\": \"7\", \"name\": \"Asha\"}, "
                + "\"message_id\": \"m3\", \"message\": \"Captain picked?\"}").build());
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification direct = shadowOf(manager).getNotification("dm_ravi".hashCode());
        // The saved intent's data shows that the direct notification's tap still targets the
        // direct chat, keyed by its channel URL.
        assertEquals("fantasyapp://open?url=https://www.fantasyapp.example/DM?groupId=dm_ravi",
                String.valueOf(shadowOf(direct.contentIntent).getSavedIntent().getData()));
        ChatNotificationHelper.clearNotifications(app);
    }

    /** A new push token is kept in the user's preferences, where the push registrations read it. */
    @Test
    public void aNewTokenIsKept() {
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);
        // The service is called directly, just as Firebase calls it when the token changes.
        service.onNewToken("token-1");

        assertEquals("token-1", com.app.dream11.dream11.DreamApplication.getInstance().getUserPrefs().getString("fcm_token", null));
    }
}
