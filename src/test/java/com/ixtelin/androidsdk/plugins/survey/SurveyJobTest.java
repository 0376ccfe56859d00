/*
 * Drives one path end to end: an event tracked through the app's event services manager must lead,
 * through the server's answer, to SurveyActivity being started. The test then builds that activity
 * from the captured intent, checks the first question, and checks that tapping the first option
 * moves to the next. The server is shared by the whole class: it is started on a free port only
 * after that port is written into the api.baseUrl system property, which the app's clients read.
 */
package com.ixtelin.androidsdk.plugins.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * An app event sent to the Ixtelin destination reaches the Ixtelin SDK, whose server (the stand-in) answers a
 * survey campaign for the user: the survey screen opens on its first question, and an answer leads to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobTest {
    /**
     * Static so that the class-level set-up and tear-down methods both work on the same server
     * instance.
     */
    private static final StandInServer server = new StandInServer();

    @BeforeClass
    public static void pointTheAppAtTheServer() throws IOException {
        int port;
        // Binding port 0 lets the OS pick an unused port; the socket is closed at the end of the
        // block so the server can bind that port.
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

    @Test
    public void aSurveyCampaignOpensTheSurveyOnItsFirstQuestion() throws Exception {
        // The event goes only to the EventTracker.IXTELIN destination, so any survey has to come
        // through that tracker's handling of it.
        ServiceFactory.getInstance().eventServicesManager.get().track(EventTracker.IXTELIN, new NewEvents("Team Created"));

        Intent intent = null;
        // Polls at most 400 times, 25 ms apart, which is about 10 s. Each pass runs the main
        // looper's posted work and stops once a started activity's intent is seen.
        for (int i = 0; i < 400 && intent == null; i++) {
            ShadowLooper.idleMainLooper();
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(25);
        }
        // The failure message is the server's list of received requests, which shows what the app
        // asked for when no activity started.
        assertNotNull(server.getRequests().toString(), intent);
        assertEquals(SurveyActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent so that whatever extras came with it reach the activity.
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
        // Runs the work posted during setup before the question's view is read.
        ShadowLooper.idleMainLooper();
        TextView question = activity.findViewById(R.id.apx_question_text);
        assertEquals("How was creating your team?", question.getText().toString());
        ((LinearLayout) activity.findViewById(R.id.apx_question_options)).getChildAt(0).performClick();
        // The same TextView is read again, so the next question replaces the text in place after
        // the click.
        assertEquals("Would you create another team?", question.getText().toString());
    }
}
