package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentActivity;

import o.PlotlineDialog;
import o.ScreenshotTask;
import o.StoryDialog;
import o.StoryThumbnailAdapter;
import o.StoryView;
import o.StudyDialog;
import o.WidgetDialog;
import o.PlotlineRetrofit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

import so.plotline.insights.PlotlineWidget;
import so.plotline.insights.FlowViews.FlowDialog;
import so.plotline.insights.FlowViews.Stories.StoriesView;
import so.plotline.insights.FlowViews.Stories.StoryFragment;
import standin.StandInServer;

/**
 * The app's start starts the in-app survey SDK (o.SdkInitializer), whose init reply from the stand-in server gives
 * its studies; an app event that triggers one is sent to the server, which answers the study, and its survey sheet
 * shows the study's first question; one that triggers a flow shows its floating steps one after another, or its modal
 * steps, a tap on which runs its action; one that triggers stories shows their strip, a tap on a group opens its
 * stories and a tap on a story steps to the next; one that triggers a widget shows it in its element, and a tap on it
 * runs its action.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppCampaignJobTest {
    private static final StandInServer server = new StandInServer();

    @BeforeClass
    public static void pointTheAppAtTheServer() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + port + "/");
        server.start(port);
        // The SDK's core and its client are made once a process: this test's application starts them anew.
        SdkManager.instance = null;
        PlotlineRetrofit.instance = null;
        InAppManager.reset();
    }

    @AfterClass
    public static void stopTheServer() {
        server.stop();
    }

    @Test
    public void anAppEventShowsTheStudyItTriggers() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.logEvent("Contest Joined", new JSONObject().put("contestId", "c1"), activity);

        for (int i = 0; i < 400 && ShadowDialog.getLatestDialog() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        StudyDialog dialog = (StudyDialog) ShadowDialog.getLatestDialog();
        assertNotNull(server.getRequests().toString(), dialog);
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "How easy was it to join the contest?"));
        assertTrue(server.getRequests().contains("/sdk/event/track"));
    }

    @Test
    public void anAppEventShowsTheFlowItTriggersStepByStep() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.logEvent("Match Viewed", null, activity);
        FlowDialog first = awaitFlow(null);
        assertEquals("step-create-team", first.factory.id);

        // its handle slides it half out of sight
        first.secondView.performClick();
        assertEquals(FlowDialog.VisibilityState.PARTIALLY_VISIBLE, first.visibilityState);

        // a tap on it runs its action (an app event) and the flow goes on to its next step
        long now = SystemClock.uptimeMillis();
        View floater = first.container.getChildAt(0);
        floater.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floater.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        FlowDialog second = awaitFlow(first);
        assertFalse(first.isShowing());
        assertEquals("step-join-contest", second.factory.id);

        // its close button ends the flow
        second.container.getChildAt(2).performClick();
        assertFalse(second.isShowing());
        assertNull(InAppManager.shownFlow);
        assertTrue(server.getRequests().contains("/sdk/flow/save-action"));
    }

    @Test
    public void anAppEventShowsTheStoriesItTriggersAndATapStepsThroughThem() throws Exception {
        // the story dialog slides its window's root view in: Robolectric's own animation runner takes a root's parent for a view
        ShadowView.setUseRealViewAnimations(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SdkManager.logEvent("Stories Opened", null, activity);
        for (int i = 0; i < 400 && InAppManager.shownStories == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        StoriesView strip = InAppManager.shownStories;
        assertNotNull(server.getRequests().toString(), strip);
        ShadowLooper.idleMainLooper();
        assertEquals(2, strip.getChildCount());

        // a tap on the first group's thumbnail opens its stories at the first
        strip.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        StoryDialog dialog = (StoryDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Match Day", dialog.titleView.getText().toString());
        assertEquals(0, dialog.viewPager.getCurrentItem());

        // a tap on the right of its page steps to the next story, whose index is kept as the group's viewed position
        View page = ((StoryFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).getView();
        float x = page.getWidth() - 1;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, dialog.viewPager.getCurrentItem());
        StoryView kept = null;
        for (int i = 0; i < 200 && (kept == null || kept.lastViewedSlideIndex != 1); i++) {
            Thread.sleep(25);
            kept = Executors.newSingleThreadExecutor().submit(() ->
                    SdkManager.getInstance().getDatabase().storyViewDao().getByStoryId("group-match-day")).get();
        }
        assertEquals(Integer.valueOf(1), kept.lastViewedSlideIndex);

        // closed, the strip reads the viewed positions back and puts the group seen to its end behind the unseen one
        dialog.closeButton.performClick();
        StoryThumbnailAdapter thumbnails = (StoryThumbnailAdapter) strip.getAdapter();
        for (int i = 0; i < 200 && !thumbnails.positions.containsKey("group-match-day"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertFalse(dialog.isShowing());
        assertEquals(Integer.valueOf(1), thumbnails.positions.get("group-match-day"));
        assertEquals("group-tips", thumbnails.groups.get(0).id);
        ShadowView.setUseRealViewAnimations(false);
    }

    @Test
    public void anAppEventShowsTheWidgetItTriggersAndATapRunsItsAction() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.logEvent("Home Viewed", null, activity);
        for (int i = 0; i < 400 && (InAppManager.shownWidget == null || InAppManager.shownWidget.getChildCount() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        PlotlineWidget widget = InAppManager.shownWidget;
        assertNotNull(server.getRequests().toString(), widget);
        assertEquals("plotline_home_banner", widget.elementId);
        assertEquals(widget.view, widget.getChildAt(0));

        // a tap on its step's image sends the event that its action names, which the SDK counts
        View banner = ((ViewGroup) widget.view).getChildAt(0);
        assertTrue(banner instanceof ImageView);
        banner.performClick();
        assertNotNull(counted("Banner Opened"));
    }

    @Test
    public void anAppEventShowsTheModalStepsOfTheFlowItTriggers() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a modal step: a tap on its image runs its action (an app event) and closes it
        SdkManager.logEvent("Wallet Opened", null, activity);
        WidgetDialog modal = awaitFlow(null);
        assertEquals("step-offer", modal.fragment.id);
        ViewGroup layout = modal.findViewById(R.id.ll_dialog_layout);
        ((ViewGroup) layout.getChildAt(0)).getChildAt(0).performClick();
        assertFalse(modal.isShowing());
        assertNull(InAppManager.shownFlow);
        assertNotNull(counted("Offer Opened"));

        // a full-page step: going back closes it and ends the flow
        SdkManager.logEvent("Welcome Shown", null, activity);
        PlotlineDialog page = awaitFlow(null);
        assertEquals("step-welcome", page.data.id);
        page.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isShowing());
        assertNull(InAppManager.shownFlow);
    }

    @Test
    public void aModalStepWithACornerRadiusButNoColourShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppManager.showStep("flow-plain", null, new JSONArray().put(plainStep("MODAL")), 0, activity);
        WidgetDialog modal = awaitFlow(null);
        assertEquals(1, ((ViewGroup) modal.findViewById(R.id.ll_dialog_layout)).getChildCount());
        modal.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(InAppManager.shownFlow);
    }

    @Test
    public void aFullPageStepWithACornerRadiusButNoColourShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppManager.showStep("flow-plain", null, new JSONArray().put(plainStep("FULLPAGEMODAL")), 0, activity);
        PlotlineDialog page = awaitFlow(null);
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.ll_dialog_layout)).getChildCount());
        page.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(InAppManager.shownFlow);
    }

    /** A step of the given type: one image, a corner radius and no background colour. */
    private static JSONObject plainStep(String type) throws Exception {
        return new JSONObject("{\"stepId\": \"step-plain\", \"stepType\": \"" + type + "\", \"layout\": {\"cornerRadius\": 12, "
                + "\"elements\": [{\"type\": \"IMAGE\", \"width\": 240, \"height\": 120}]}}");
    }

    @Test
    public void anIdentifiedUsersAttributesLetTheFlowsForHimShow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.identifyUser(new JSONObject().put("tier", "gold"));
        o.Attribute tier = null;
        for (int i = 0; i < 200 && tier == null; i++) {
            Thread.sleep(25);
            tier = Executors.newSingleThreadExecutor().submit(() ->
                    SdkManager.getInstance().getDatabase().attributeDao().findByName("tier")).get();
        }
        assertEquals("gold", tier.attributeValue);

        // the flow for gold users shows
        SdkManager.logEvent("Gold Offer Viewed", null, activity);
        WidgetDialog modal = awaitFlow(null);
        assertEquals("step-gold", modal.fragment.id);
        modal.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(InAppManager.shownFlow);
    }

    /** The SDK's count of an app event, once it is in its database. */
    private static o.InAppEvent counted(String event) throws Exception {
        o.InAppEvent counted = null;
        for (int i = 0; i < 200 && counted == null; i++) {
            Thread.sleep(25);
            counted = Executors.newSingleThreadExecutor().submit(() ->
                    SdkManager.getInstance().getDatabase().eventDao().getEvent(event)).get();
        }
        return counted;
    }

    @Test
    public void aScreenshotIsUploadedAndItsPageRegisteredWithItsElements() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONArray found = new JSONArray().put(new JSONObject().put("clientElementId", "match_title"));
        new ScreenshotTask(activity, () -> { }, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), found).execute();
        for (int i = 0; i < 400 && server.getPages().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(server.getRequests().toString(), 1, server.getPages().size());
        assertEquals("match_title", server.getPages().get(0).getAsJsonArray("pageElements").get(0).getAsJsonObject().get("clientElementId").getAsString());
        assertTrue(server.getUploads().containsKey(server.getPages().get(0).get("pageImage").getAsString()));
    }

    private static <T extends Dialog> T awaitFlow(Dialog shown) throws InterruptedException {
        for (int i = 0; i < 400 && (InAppManager.shownFlow == null || InAppManager.shownFlow == shown); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertNotNull(server.getRequests().toString(), InAppManager.shownFlow);
        assertTrue(InAppManager.shownFlow.isShowing());
        return (T) InAppManager.shownFlow;
    }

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
