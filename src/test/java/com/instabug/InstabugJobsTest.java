/*
 * Starts a local HTTP server before each test and points the app's REST and GraphQL base URLs at
 * it through system properties, so what the SDK sends lands there. Most tests first run
 * launchWithTheStandInsFlags. It waits for the app's flag fetch, stores the six switches as true
 * and runs the application's onCreate again. The checks then read either the SDK's own state or
 * the JSON the server collected, found by request path through report(). await drives the
 * asynchronous parts by idling Robolectric's main looper and sleeping until its condition holds or
 * about ten seconds pass.
 */
package com.instabug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.IEventDataProvider;
import com.apollographql.apollo.api.Input;
import com.google.gson.JsonObject;
import com.instabug.anr.AnrDetectorThread;
import com.instabug.bug.ReportPreviewActivity;
import com.instabug.bug.onboardingbugreporting.OnboardingActivity;
import com.instabug.bug.screenrecording.ScreenRecordingController;
import com.instabug.bug.settings.BugSettings;
import com.instabug.bug.view.visualusersteps.steppreview.StepPreviewPresenter;
import com.instabug.bug.view.visualusersteps.steppreview.StepPreviewView;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.settings.FeaturesRequestSettings;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.featuresmain.mainallfeatures.AllFeaturesFragment;
import com.instabug.library.Instabug;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import common.DaggerCoreComponent;
import common.FlagsFetcher;
import common.Infrastructure;
import common.KeyValueStorage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

import o.InstabugWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import standin.StandInServer;

/**
 * The bug-reporting SDK as the app starts it: the stand-in server's flags turn it on at the next
 * launch, and then the app's network calls are logged through the app's sanitizer, a non-fatal
 * and the user's events reach the stand-in server, and a shake sends a bug report with the
 * screen's screenshot and the user's text; a main thread held past the ANR threshold reaches the
 * server as an ANR, and so does a background ANR that ended the last session; the welcome message
 * shows only when its state allows; a reproduction step's preview shows its kept screenshot; a
 * screen recording started from the report is attached to it; the feature requests screen lists the
 * server's requests and sends the user's vote.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstabugJobsTest {
    /**
     * JUnit makes a new instance of the class for each test method, so every test gets its own
     * server.
     */
    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() {
        // The returned port goes into both URLs; these properties have to be in place before a
        // test launches the app.
        int port = server.start(0);
        // The trailing slash matters: the votes query in the last test appends "instabug/features"
        // straight onto this value.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + port + "/");
        System.setProperty("api.graphqlUrl", "http://127.0.0.1:" + port + "/graphql");
    }

    @After
    public void tearDown() {
        // Stopped after each test; the next test starts its own instance.
        server.stop();
    }

    /**
     * Up to 400 rounds of idling then sleeping 25 ms, about 10 s of sleep at most (400 × 25 ms).
     * The idle lets tasks posted to the main looper run, since the test itself holds that looper's
     * thread. The final assert checks once more and fails the test if the condition still does not
     * hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The flags fetched from the stand-in, the app's JS switches as its storage module keeps them, then the next launch. */
    private DreamApplication launchWithTheStandInsFlags() throws InterruptedException {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // Results may arrive from another thread while await reads the list here, hence a
        // copy-on-write list.
        List<String> results = new CopyOnWriteArrayList<>();
        // Subscribing before the prefetch starts means a result emitted while it runs is already
        // collected.
        FlagsFetcher.INSTANCE.fetchResults().subscribe(results::add);
        ServiceFactory.getInstance().getAnalytics().getConfig().getFeatureFlags().prefetch();
        await(() -> results.contains("fetchSuccess"));
        KeyValueStorage storage = app.getDeviceInfo().getDatabase().getStorage();
        // Each key is set true whatever the fetch returned, in the storage the launch below reads.
        for (String key : new String[] {"instabug_rn_ff_enabled", "is_native_instabug_enabled",
                "is_instabug_bug_reporting_ff_enabled", "is_instabug_event_enabled",
                "is_instabug_network_interceptor_enabled", "is_instabug_native_non_fatal_enabled"}) {
            storage.setBoolean(key, true);
        }
        // The next launch is a new process: no network client made yet.
        com.app.dream11.network.NewProcessPlugin.newProcess();
        // Runs the application's start a second time on the same object; Robolectric already ran
        // it once before the test, without these switches.
        app.onCreate();
        return app;
    }

    /**
     * Returns the first collected report whose path equals the given one, or null while none has
     * arrived, which is what the await calls poll for.
     */
    private JsonObject report(String path) {
        for (Pair<String, JsonObject> report : server.getInstabugReports()) {
            if (report.getFirst().equals(path)) return report.getSecond();
        }
        return null;
    }

    @Test
    public void theStandInsFlagsStartTheSdkAtTheNextLaunch() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // Checked before the relaunch: the start Robolectric ran alone has not switched crash
        // reporting on.
        assertFalse(InstabugWrapper.isCrashReportingEnabled());
        launchWithTheStandInsFlags();
        assertTrue(InstabugWrapper.isNetworkLogsEnabled() && InstabugWrapper.isUserEventsEnabled());
        assertEquals(app, Instabug.getApplicationContext());
    }

    @Test
    public void theAppsCallsAreLoggedThroughItsSanitizer() throws Exception {
        DreamApplication app = launchWithTheStandInsFlags();
        Infrastructure infrastructure = DaggerCoreComponent.builder().build().getInfrastructure();
        // The empty anonymous class compiles only because the provider interface leaves nothing
        // abstract.
        NetworkModule module = new NetworkModule(app, new IEventDataProvider() { });
        var device = module.provideDevice(app);
        // The client is assembled as the module provides it: a factory from the infrastructure,
        // plus a network client from the device and infrastructure.
        var client = module.provideGraphQLClient(module.provideFactory(infrastructure), module.createNetworkClient(device, infrastructure), device);
        // blockingFirst holds the test until the server's answer arrives, so the network log
        // exists before the lookup below.
        client.createExecutor(it -> it).mutate(new LoginGetOTPMutation("9000000102", "cricket", Input.absent())).blockingFirst();

        // Takes the first log whose URL contains "/graphql/", or null, which the next assert
        // rejects.
        NetworkLogSnapshot log = Instabug.getNetworkLogs().stream().filter(l -> l.getUrl().contains("/graphql/")).findFirst().orElse(null);
        assertNotNull(log);
        assertEquals("POST", log.getMethod());
        assertEquals(200, log.getResponseCode());
        // Method, status and the operation-name header survive, while both bodies and the response
        // headers come back empty.
        assertEquals("", log.getRequestBody());
        assertEquals("", log.getResponse());
        assertEquals("LoginGetOTPMutation", log.getRequestHeaders().get("ibg-graphql-header"));
        assertTrue(log.getResponseHeaders().isEmpty());
    }

    @Test
    public void aNonFatalReachesTheServerWithTheUsersEvents() throws Exception {
        launchWithTheStandInsFlags();
        // Logged before the non-fatal, so it is the first entry, index 0, of the report's
        // userEvents.
        InstabugWrapper.logUserEvent("match_opened");
        InstabugWrapper.reportNonFatal(new IllegalStateException("team not saved"));

        await(() -> report("/instabug/crashes") != null);
        JsonObject report = report("/instabug/crashes");
        assertEquals("team not saved", report.get("message").getAsString());
        assertEquals("CRITICAL", report.get("level").getAsString());
        assertEquals("-1", report.getAsJsonObject("userAttributes").get("userId").getAsString());
        assertEquals("match_opened", report.getAsJsonArray("userEvents").get(0).getAsJsonObject().get("event").getAsString());
    }

    @Test
    public void aShakeSendsABugReportWithTheScreenshotAndTheUsersText() throws Exception {
        DreamApplication app = launchWithTheStandInsFlags();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        // A red background gives a colour to look for in the screenshot where the text view sits.
        text.setBackgroundColor(Color.RED);
        activity.setContentView(text);
        // Lets the activity's posted layout and lifecycle work finish before the shake.
        shadowOf(Looper.getMainLooper()).idle();

        // A shake: about 3 g.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 20f, 20f}).build());
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the text field the user types into.
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText("The save button does nothing");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> report("/instabug/bugs") != null);
        JsonObject report = report("/instabug/bugs");
        assertEquals("The save button does nothing", report.get("message").getAsString());
        assertEquals(2, report.getAsJsonArray("options").get(0).getAsInt());
        // The screenshot arrives as Base64 text of PNG bytes, decoded here back into a bitmap.
        byte[] png = Base64.decode(report.get("screenshot").getAsString(), Base64.DEFAULT);
        Bitmap screenshot = BitmapFactory.decodeByteArray(png, 0, png.length);
        View decor = activity.getWindow().getDecorView();
        // The width matching the decor view shows the whole window was captured, not just the text
        // view.
        assertEquals(decor.getWidth(), screenshot.getWidth());
        int[] location = new int[2];
        text.getLocationInWindow(location);
        // One pixel in from the text view's top-left corner in window coordinates, so red there
        // means the capture lines up with the window.
        assertEquals(Color.RED, screenshot.getPixel(location[0] + 1, location[1] + 1));
    }

    @Test
    public void aHeldMainThreadReachesTheServerAsAnAnr() throws Exception {
        launchWithTheStandInsFlags();
        Robolectric.buildActivity(Activity.class).setup();
        // The main thread (this test's) runs nothing of its looper meanwhile: the detector's next tick waits.
        Thread.sleep(2 * AnrDetectorThread.THRESHOLD_MS + 1000);

        await(() -> report("/instabug/crashes") != null);
        JsonObject report = report("/instabug/crashes");
        assertEquals("anr", report.get("incident").getAsString());
        assertEquals(1, report.get("type").getAsInt());
        // The test thread is the main thread and was blocked in this method, so the method's name
        // appears in the reported stack.
        assertTrue(report.get("mainThread").getAsString().contains("aHeldMainThreadReachesTheServerAsAnAnr"));
    }

    @Test
    public void aBackgroundAnrThatEndedTheLastSessionReachesTheServer() throws Exception {
        // What the last run left: its session's folder with its start and the baseline trace file,
        // and the system's record of its end, an ANR while in the background.
        Context app = RuntimeEnvironment.getApplication();
        // The folder name "1000" comes back below as the report's sessionId.
        File session = new File(DiskUtils.getInstabugInternalDirectory(app), "crashes/1000");
        assertTrue(new File(session, "bg_anr").mkdirs());
        assertTrue(new File(session, "1000-sst").createNewFile() && new File(session, "bg_anr/trace-bl.txt").createNewFile());
        // The exit record's trace text is what the report's mainThread must equal, and the cached
        // importance marks a process that was not in the foreground.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).addApplicationExitInfo(
                ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                        .setReason(ApplicationExitInfo.REASON_ANR).setTimestamp(2000)
                        .setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
                        .setTraceInputStream(new ByteArrayInputStream("\"main\" held in SyncWorker.run".getBytes())).build());
        // Everything above is written before this launch, so the start finds it.
        launchWithTheStandInsFlags();

        await(() -> report("/instabug/crashes") != null);
        JsonObject report = report("/instabug/crashes");
        assertEquals("BG_ANR", report.get("incidentType").getAsString());
        assertEquals("1000", report.get("sessionId").getAsString());
        assertEquals("\"main\" held in SyncWorker.run", report.get("mainThread").getAsString());
        // The session was migrated: its folder is gone, so the next start reports nothing again.
        await(() -> !session.exists());
    }

    @Test
    public void theWelcomeMessageShowsTenSecondsAfterTheStartUnlessDisabled() throws Exception {
        launchWithTheStandInsFlags();
        // The app disables it; a host that sets it live before the check gets the onboarding screen.
        assertEquals(WelcomeMessage.State.DISABLED.ordinal(), BugSettings.getInstance().getWelcomeMessageState());
        Instabug.setWelcomeMessageState(WelcomeMessage.State.LIVE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing is started after 9 s, but onboarding is started by 11 s, so the show falls
        // between the two, around ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric records the intent the activity asked to start rather than launching it, and
        // this reads it back.
        assertEquals(OnboardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStepsPreviewShowsItsKeptScreenshot() throws Exception {
        DreamApplication app = launchWithTheStandInsFlags();
        // A 4×4 all-blue bitmap, saved as PNG under the name the presenter is asked to load.
        Bitmap shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(DiskUtils.getInstabugInternalDirectory(app), "step-1.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The presenter may call the view from another thread, so this list takes writes while the
        // test reads.
        List<Object> shown = new CopyOnWriteArrayList<>();
        StepPreviewView view = new StepPreviewView() {
            @Override public void setLoading(boolean loading) { shown.add(loading); }
            @Override public void showBitmap(Bitmap bitmap) { shown.add(bitmap); }
            @Override public void close() { shown.add("closed"); }
        };
        new StepPreviewPresenter(view).loadPreview("step-1.png");

        // Three calls in order: loading on, loading off, then the bitmap; a close as the third
        // entry would fail the cast below.
        await(() -> shown.size() == 3);
        assertEquals(List.of(true, false), shown.subList(0, 2));
        // PNG is lossless, so the pixel read back is exactly the blue written.
        assertEquals(Color.BLUE, ((Bitmap) shown.get(2)).getPixel(1, 1));
    }

    @Test
    public void aRecordingStartedFromTheReportIsAttachedToIt() throws Exception {
        DreamApplication app = launchWithTheStandInsFlags();
        ShadowSensorManager shadowSensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 20f, 20f}).build());
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("The list jumps");
        // The neutral button starts a screen recording instead of sending.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenRecordingController.getInstance().isRecording());

        // The next shake stops the recording and opens the report again.
        Thread.sleep(1100);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 20f, 20f}).build());
        // Checked with no idling after the event, so the stop has to happen within the sensor
        // callback itself.
        assertFalse(ScreenRecordingController.getInstance().isRecording());
        // Robolectric only records started intents, so the preview activity is built by hand from
        // the one the shake sent.
        Robolectric.buildActivity(ReportPreviewActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // The newest dialog is now the preview's, whose positive button sends the report with the
        // video.
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> report("/instabug/bugs") != null);
        JsonObject report = report("/instabug/bugs");
        assertEquals("The list jumps", report.get("message").getAsString());
        JsonObject video = report.getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals("EXTRA_VIDEO", video.get("type").getAsString());
        assertTrue(video.get("duration").getAsLong() >= 1100);
    }

    @Test
    public void theFeatureRequestsScreenListsTheServersRequestsAndSendsAVote() throws Exception {
        launchWithTheStandInsFlags();
        FeaturesRequestActivity activity = Robolectric.buildActivity(FeaturesRequestActivity.class).setup().get();
        // Lets the activity's fragments attach before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        Fragment all = main.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof AllFeaturesFragment).findFirst().get();
        // The list is the first child of the all-features fragment's root view.
        ListView list = (ListView) ((ViewGroup) all.requireView()).getChildAt(0);
        // The server's three requests load asynchronously, so the count is awaited rather than
        // read once.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Recently updated first, as the sort kept in the settings says.
        assertEquals("Reminders before the deadline", ((FeatureRequest) list.getAdapter().getItem(0)).getTitle());

        // Kept so its vote count can be read after the click.
        FeatureRequest teamPreview = (FeatureRequest) list.getAdapter().getItem(2);
        ((ViewGroup) list.getAdapter().getView(2, null, list)).getChildAt(1).performClick();
        // Read right after the click with no waiting: the count rises on the item itself before
        // the server answers.
        assertEquals(31, teamPreview.getVotesCount());
        // Asks the server for this device's own requests, keyed by the uuid the SDK keeps.
        URL mine = new URL(System.getProperty("api.baseUrl") + "instabug/features?mine=true&uuid=" + FeaturesRequestSettings.getUuid());
        await(() -> {
            try (java.io.InputStream in = mine.openStream()) {
                return new String(in.readAllBytes()).contains("Team preview before joining");
            } catch (java.io.IOException e) {
                // A failed read counts as not yet, so await keeps polling until the voted title
                // shows up.
                return false;
            }
        });
    }
}
