/*
 * Sends match-status data messages to the app's push service under Robolectric and checks what
 * each one leads to. A push carrying an id and an end time starts a foreground notification
 * service, which stops itself once its countdown passes the end time. A push whose end time is
 * under a second away ends up in the notification manager under its id. A push without an id
 * starts no service. Each test builds its own push service, and the tests share no state.
 */
package com.app.dream11.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import com.app.dream11.chat.D11PushNotificationService;
import com.google.firebase.messaging.RemoteMessage;

@RunWith(RobolectricTestRunner.class)
public class MatchStatusNotificationTest {

    @Test
    public void aMatchStatusPushRunsAsAForegroundNotificationUntilItsEndTime() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The time is formatted to whole seconds in the default time zone, so the end lies 11 to
        // 12 seconds ahead when the push arrives.
        String end = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + 12_000));
        // A match-status push as the app's push service receives it.
        D11PushNotificationService push = Robolectric.setupService(D11PushNotificationService.class);
        // The notificationId "77" reappears below as the int foreground id, and endTime is what
        // the countdown runs toward.
        push.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("type", "MATCH_STATUS")
                .addData("notificationChannel", "match_status").addData("notificationId", "77")
                .addData("title", "IND vs AUS").addData("subtitle", "Match starts soon").addData("deeplink", "fantasyapp://match/1")
                .addData("isExpandable", "true").addData("expandedTitle", "Deadline").addData("endTime", end).build());
        // The push service hands the data on by starting a service, and the shadow application
        // keeps the intent it used.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);

        // The foreground service is built with that same intent, then create() and onStartCommand
        // run with flags 0 and start id 1.
        ServiceController<D11ForegroundNotificationService> controller =
                Robolectric.buildService(D11ForegroundNotificationService.class, started).create().startCommand(0, 1);
        ShadowService service = shadowOf(controller.get());
        assertEquals(77, service.getLastForegroundNotificationId());
        Notification notification = service.getLastForegroundNotification();
        // The notification must carry FLAG_ONGOING_EVENT while the countdown runs.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("match_status", notification.getChannelId());

        // The countdown reads the wall clock: let it pass the end time, ticking once a second.
        long deadline = System.currentTimeMillis() + 20_000;
        // Each pass sleeps 250 ms of real time and then advances the main looper by one second, so
        // the once-a-second ticks run while the wall clock also moves toward the end time; the
        // 20-second limit covers the 12 seconds with room to spare.
        while (!service.isStoppedBySelf() && System.currentTimeMillis() < deadline) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(service.isStoppedBySelf());
    }

    @Test
    public void aMatchStatusPushEndingWithinASecondIsShown() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        D11PushNotificationService push = Robolectric.setupService(D11PushNotificationService.class);
        // The end time is the next whole second, taken early in a second, so it lies under a second ahead.
        while (System.currentTimeMillis() % 1000 > 100) {
            Thread.sleep(5);
        }
        long now = System.currentTimeMillis();
        String end = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date(now - now % 1000 + 1000));
        push.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("type", "MATCH_STATUS")
                .addData("notificationChannel", "match_status").addData("notificationId", "78")
                .addData("title", "IND vs AUS").addData("deeplink", "fantasyapp://match/1").addData("endTime", end).build());
        // The shadow notification manager holds notification 78, taken from the push's id.
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(78));
    }

    @Test
    public void aMatchStatusPushWithoutAnIdShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        D11PushNotificationService push = Robolectric.setupService(D11PushNotificationService.class);
        push.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("type", "MATCH_STATUS")
                .addData("notificationChannel", "match_status").addData("title", "IND vs AUS").build());
        // With no notificationId, no service start is recorded at all.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
