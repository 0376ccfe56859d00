/*
 * Checks that the React host's story-bar view manager builds a bar that loads its groups over HTTP
 * from a local server, reports the load to JS, and opens a story dialog when a group is tapped,
 * and that a story's share sheet copies the story link. The server is shared by the whole class:
 * it starts once before any test and stops after the last one. Each test then calls loadedBar,
 * which records every event sent to JS in the events list and returns only after the load event
 * has arrived. The rest of the test taps views, runs the main looper and checks the dialogs and
 * the events that follow.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.fentavio.storyly.StorylyView;
import com.fentavio.storyly.storylypresenter.storylylayer.TextLayerView;
import com.fentavio.storyly.reactnative.STStorylyManager;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The app's React host gives JS the story bar: made from JS's storylyInit, it shows the instance's story groups from
 * the stories server (the stand-in), tells JS they loaded, and a tapped group opens its story with its layers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class StorylyReactPackageJobTest {
    /**
     * One server for every test in the class; its port is chosen in pointTheAppAtTheServer and it
     * runs until stopTheServer.
     */
    private static final StandInServer server = new StandInServer();
    /**
     * Holds each event sent to JS as "tag name", e.g. "5 onStorylyLoaded". JUnit makes a new test
     * instance per test, so each test starts with an empty list. A copy-on-write list can be read
     * by the polling loop while events are being added, whichever thread adds them.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void pointTheAppAtTheServer() throws IOException {
        // Binding port 0 lets the system pick a free port; the socket is closed again so that the
        // server can bind that same port.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + port + "/");
        server.start(port);
    }

    @AfterClass
    public static void stopTheServer() {
        server.stop();
    }

    /**
     * Returns a bar whose first load has been reported to JS, and fails the test if that report
     * doesn't come.
     */
    private StorylyView loadedBar() throws Exception {
        ReactApplicationContext app = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        STStorylyManager manager = null;
        // Scans every view manager of every package; if more than one is named "STStoryly", the
        // last one found is used. If none is, manager stays null and createView throws.
        for (ReactPackage reactPackage : DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager().getPackages()) {
            for (ViewManager candidate : reactPackage.createViewManagers(app)) {
                if ("STStoryly".equals(candidate.getName())) {
                    manager = (STStorylyManager) candidate;
                }
            }
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Records each event the bar sends to JS and ignores touches.
        RCTEventEmitter js = new RCTEventEmitter() {
            @Override
            public void receiveEvent(int targetTag, String eventName, WritableMap event) {
                events.add(targetTag + " " + eventName);
            }

            @Override
            public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
            }
        };
        // Returns the recorder for whatever JS module type is asked for, so events the view sends
        // through its context end up in events.
        ThemedReactContext context = new ThemedReactContext(app, activity) {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                return (T) js;
            }
        };
        // The view is created with tag 5, which is why the recorded events start with "5 ".
        StorylyView bar = manager.createView(5, context, null, null, new JSResponderHandler());
        // Giving the bar its init map, with the instance id and the group size, is what starts the
        // load from the server.
        manager.setStorylyInit(bar, JavaOnlyMap.of("storylyId", "st-instance-1", "storyGroupSize", "small"));

        // Tries at most 400 times with 25 ms sleeps, which is about 10 seconds. Each pass runs the
        // tasks queued on the main looper, so callbacks posted there can deliver the load event.
        for (int i = 0; i < 400 && !events.contains("5 onStorylyLoaded"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // The event list is the failure message, so a missing load event shows which events did
        // arrive.
        assertTrue(events.toString(), events.contains("5 onStorylyLoaded"));
        return bar;
    }

    @Test
    public void theStoryBarShowsItsGroupsAndATapOpensAStory() throws Exception {
        StorylyView bar = loadedBar();
        // The bar holds one child per story group; the server's data has three groups, and the
        // first is titled "Match Day".
        assertEquals(3, bar.bar.getChildCount());
        assertEquals("Match Day", ((TextView) bar.bar.getChildAt(0)).getText().toString());

        bar.bar.getChildAt(0).performClick();
        // The tap only queues its work; idling the main looper lets the story dialog show before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        Dialog story = ShadowDialog.getLatestDialog();
        assertNotNull(story);
        View layer = bar.storyScreen.getLayers().getChildAt(0);
        assertTrue(layer instanceof TextLayerView);
        assertTrue(shows(layer, "India won the toss"));
        // The layer's root view is the dialog's decor view, which shows that the layer sits in the
        // story dialog's window and not in the bar's activity.
        assertEquals(story.getWindow().getDecorView(), layer.getRootView());
        // Opening a group must also report a story event to JS.
        assertTrue(events.toString(), events.contains("5 onStorylyEvent"));
    }

    /** The story's share button opens the share sheet; its copy link puts the story's link on the clipboard. */
    @Test
    public void aStorysShareSheetCopiesItsLink() throws Exception {
        StorylyView bar = loadedBar();
        // A story has to be opened first, because the share button belongs to the open story
        // screen.
        bar.bar.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        bar.storyScreen.getShareButton().performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View copyLink = sheet.findViewById(R.id.st_copy_link_layout);
        // Only the copy-link option is checked; the screenshot share option is expected to be
        // hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.st_share_screenshot_via_layout).getVisibility());
        copyLink.performClick();
        // The clipboard service is taken from the bar's own context, the same service the copy
        // action writes to.
        ClipboardManager clipboard = (ClipboardManager) bar.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://stories.fantasyapp.example/s-toss", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Runs the main looper's tasks that are due within one second, so the delayed "Link
        // copied" message and the sheet's dismissal both happen before they are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shows(sheet.getWindow().getDecorView(), "Link copied"));
        assertFalse(sheet.isShowing());
        // The group opened, its story shown, and the story shared.
        assertEquals(events.toString(), 3, events.stream().filter("5 onStorylyEvent"::equals).count());
    }

    /**
     * Searches depth-first from view for a TextView whose text equals text. contentEquals compares
     * characters, so styled text matches too. Views that are neither TextView nor ViewGroup count
     * as a miss.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
