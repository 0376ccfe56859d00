package core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;

import o.StudyDialog;
import o.dispatchOnFragmentAttached;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The app's start starts the in-app survey SDK (o.SdkInitializer), whose init reply from the stand-in server gives
 * its studies; an app event that triggers one is sent to the server, which answers the study, and its survey sheet
 * shows the study's first question.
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
        dispatchOnFragmentAttached.instance = null;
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
