package common;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.WebViewerActivity;

import java.util.ArrayList;
import java.util.List;

import app.EventsDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The events pipeline: the launch that the home tracks for a deep link goes through the analytics
 * to the in-house event service, and when the app goes to the background the queued event lands in
 * the events database.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsJobTest {
    private String baseUrl;

    /** No events server unless a test starts one (a server another test left up would take the batches). */
    @Before
    public void noEventsServer() throws java.io.IOException {
        baseUrl = System.getProperty("api.baseUrl");
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("api.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
    }

    @After
    public void restoreTheBaseUrl() {
        if (baseUrl == null) System.clearProperty("api.baseUrl"); else System.setProperty("api.baseUrl", baseUrl);
    }

    @Test
    public void anEventTrackedByTheHomeLandsInTheEventsDatabaseWhenTheAppGoesToTheBackground() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fantasyapp://open?url=https%3A%2F%2Fwww.fantasyapp.example%2Fgroups&utm_campaign=spring"))
                .setClassName(app, ReactHomeActivity.class.getName());
        ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class, link).setup();

        home.pause().stop();

        EventsDatabaseHelper database = new EventsDatabaseHelper(app);
        String launch = null;
        for (long end = System.currentTimeMillis() + 10_000; launch == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (String payload : payloads(database)) {
                if (payload.contains("\"eventName\":\"AppLaunchSource\"")) launch = payload;
            }
        }
        assertTrue(String.valueOf(payloads(database)), launch != null);
        assertTrue(launch, launch.contains("\"utm_campaign\":\"spring\"") && launch.contains("\"source\":\"deeplink\""));
    }

    /** Back in the foreground, the events kept in the database while in the background go out to the events server. */
    @Test
    public void theEventsKeptInTheBackgroundGoOutWhenTheAppComesBack() throws Exception {
        standin.StandInServer server = new standin.StandInServer();
        String baseUrl = System.getProperty("api.baseUrl");
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.start(0) + "/");
        try {
            DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
            ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
            home.pause().stop();
            EventsDatabaseHelper database = new EventsDatabaseHelper(app);
            // A full batch (10), which goes out as soon as it is queued again.
            List<String> kept = new ArrayList<>();
            for (int i = 0; i < 10; i++) kept.add("{\"eventName\":\"KeptWhileAway" + i + "\",\"props\":{}}");
            database.insertEvents(kept);
            server.getRequests().clear();

            home.restart();

            for (long end = System.currentTimeMillis() + 15_000; (payloads(database).toString().contains("KeptWhileAway")
                    || !server.getRequests().contains("/events")) && System.currentTimeMillis() < end; ) Thread.sleep(20);
            assertTrue(payloads(database) + " " + server.getRequests(),
                    !payloads(database).toString().contains("KeptWhileAway") && server.getRequests().contains("/events"));
        } finally {
            server.stop();
            if (baseUrl == null) System.clearProperty("api.baseUrl"); else System.setProperty("api.baseUrl", baseUrl);
        }
    }

    /** An event the app sends by key goes out through the event publisher with the app's global properties. */
    @Test
    public void anEventTheAppLogsByKeyCarriesTheAppsGlobalProperties() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup();

        app.logEvent("Attribution");
        home.pause().stop();

        EventsDatabaseHelper database = new EventsDatabaseHelper(app);
        String attribution = null;
        for (long end = System.currentTimeMillis() + 10_000; attribution == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (String payload : payloads(database)) {
                if (payload.contains("\"eventName\":\"Attribution\"")) attribution = payload;
            }
        }
        assertTrue(String.valueOf(payloads(database)), attribution != null);
        assertTrue(attribution, attribution.contains("\"os_version\":\"" + android.os.Build.VERSION.RELEASE + "\"")
                && attribution.contains("\"is_from_rn\":false") && attribution.contains("\"deviceId\""));
    }

    /** The home reports its screen as loaded, and a device whose build names no emulator as no emulator. */
    @Test
    public void theHomeReportsItsScreenLoadedOnADeviceAsNoEmulator() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup();

        home.pause().stop();

        EventsDatabaseHelper database = new EventsDatabaseHelper(app);
        String loaded = null;
        for (long end = System.currentTimeMillis() + 10_000; loaded == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (String payload : payloads(database)) {
                if (payload.contains("\"ActiveScreenName\":\"ReactHomeActivity\"")) loaded = payload;
            }
        }
        assertTrue(String.valueOf(payloads(database)), loaded != null);
        assertTrue(loaded, loaded.contains("\"isEmulator\":\"false\""));
    }

    /** A web page that the app opens reports its screen as loaded, under the page's screen name (o.ScreenLoadedTracker). */
    @Test
    public void aWebPageReportsItsScreenLoaded() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        ActivityController<WebViewerActivity> page = Robolectric.buildActivity(WebViewerActivity.class,
                new Intent().putExtra("title", "Help")).setup();

        page.pause().stop();
        home.pause().stop();

        EventsDatabaseHelper database = new EventsDatabaseHelper(app);
        for (long end = System.currentTimeMillis() + 10_000; !payloads(database).toString().contains("\"ScreenName\":\"WebViewerActivity Help\"")
                && System.currentTimeMillis() < end; ) Thread.sleep(20);
        assertTrue(String.valueOf(payloads(database)), payloads(database).toString().contains("\"ScreenName\":\"WebViewerActivity Help\""));
    }

    /** The in-house destination's tracker (o.AnalyticsEventTracker) posts an event under its name without spaces to the events server. */
    @Test
    public void anInHouseEventGoesOutUnderItsNameWithoutSpaces() throws Exception {
        standin.StandInServer server = new standin.StandInServer();
        String baseUrl = System.getProperty("api.baseUrl");
        String events = "http://127.0.0.1:" + server.start(0) + "/";
        System.setProperty("api.baseUrl", events);
        try {
            DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
            Robolectric.buildActivity(ReactHomeActivity.class).setup();

            app.logEvent("Team Saved");

            String posted = "";
            for (long end = System.currentTimeMillis() + 15_000; !posted.contains("\"eventName\":\"TeamSaved\"")
                    && System.currentTimeMillis() < end; later()) posted = get(events + "events");
            assertTrue(posted, posted.contains("\"eventName\":\"TeamSaved\""));
        } finally {
            server.stop();
            if (baseUrl == null) System.clearProperty("api.baseUrl"); else System.setProperty("api.baseUrl", baseUrl);
        }
    }

    /** A batch of the in-house tracker that the events server can't take is told to the tracker, which logs it as its error. */
    @Test
    public void anInHouseBatchThatCantBePostedIsLoggedAsTheTrackersError() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(ReactHomeActivity.class).setup();

        app.logEvent("Team Saved");

        boolean told = false;
        for (long end = System.currentTimeMillis() + 15_000; !told && System.currentTimeMillis() < end; later()) {
            for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("ErrorLogger")) {
                told |= String.valueOf(item.msg).startsWith("AnalyticsEventTracker") && item.throwable.getCause() instanceof java.io.IOException;
            }
        }
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowLog.getLogsForTag("ErrorLogger")), told);
    }

    /** A second on the app's clock, which the batcher's timer runs on, and a moment for its thread. */
    private static void later() throws InterruptedException {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Thread.sleep(50);
    }

    private static String get(String url) throws java.io.IOException {
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** A full batch that the events server can't take is kept in the events database, not dropped. */
    @Test
    @Config(application = android.app.Application.class)
    public void aBatchThatCantBePostedIsKeptInTheEventsDatabase() throws Exception {
        // Opened (made) first: two helpers making the same database at once would race.
        EventsDatabaseHelper database = new EventsDatabaseHelper(RuntimeEnvironment.getApplication());
        payloads(database);
        EventService service = new EventService(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 10; i++) service.batcher.track("Tapped" + i, new java.util.HashMap<>());

        for (long end = System.currentTimeMillis() + 10_000; payloads(database).size() < 10 && System.currentTimeMillis() < end; ) Thread.sleep(20);
        assertTrue(String.valueOf(payloads(database)), payloads(database).size() == 10 && payloads(database).toString().contains("\"eventName\":\"Tapped9\""));
    }

    private static List<String> payloads(EventsDatabaseHelper database) {
        List<String> payloads = new ArrayList<>();
        for (kotlin.Pair<Integer, String> row : database.getEvents()) payloads.add(row.getSecond());
        return payloads;
    }
}
