/*
 * Checks that answering a study question sends the answer to the SDK's server. An in-process HTTP
 * server on a free port records each request's path and body. The SDK's base URL is pointed at
 * that server, and the cached retrofit instance is cleared, before the mock study is shown and its
 * second option is tapped. Requests are then read until the save-response one appears, and its
 * JSON body is checked. The finally block puts back the base URL, clears the cache again and stops
 * the server, whether the test passes or fails.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;

import core.SdkManager;
import internal.R;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import so.plotline.insights.OptionModals.SingleCorrectOptionView;

@RunWith(RobolectricTestRunner.class)
public class StudyResponseJobTest {

    /** An answer tapped in the SDK's study sheet is saved on the SDK's server (o.InsightsTracker). */
    @Test
    public void answeredStudyStepReachesTheServer() throws Exception {
        // Each request is queued as "path body"; the path holds no space, so the first space
        // splits the two parts.
        BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Saved so that the finally block can restore the SDK's original base URL.
        String baseUrl = SdkManager.getInstance().getBaseUrl();
        try {
            SdkManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
            // Cleared on both sides of the test so that no instance made before the base URL
            // changed is used here or in later tests.
            PlotlineRetrofit.instance = null;
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

            SdkManager.showMockStudy(activity);
            StudyDialog dialog = (StudyDialog) ShadowDialog.getLatestDialog();
            LinearLayout options = dialog.findViewById(R.id.options_layout);
            ((SingleCorrectOptionView) options.getChildAt(1)).optionLayout.performClick();
            // Runs the main looper's tasks for 500 ms so the work queued by the tap happens before
            // the requests are read.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            // the study's completed event may reach the server first
            String request = requests.poll(10, TimeUnit.SECONDS);
            // Each poll waits up to 10 seconds. A null result ends the loop, and the assertion
            // below then fails.
            while (request != null && !request.startsWith("/sdk/save-response ")) {
                request = requests.poll(10, TimeUnit.SECONDS);
            }
            assertNotNull(request);
            assertEquals("/sdk/save-response", request.substring(0, request.indexOf(' ')));
            JSONObject body = new JSONObject(request.substring(request.indexOf(' ') + 1));
            assertEquals("mockStudy", body.getString("studyId"));
            assertEquals("question123", body.getString("questionId"));
            // The answer is option2 because the tapped option is the child at index 1.
            assertEquals("option2", body.getJSONArray("answer").getString(0));
            assertEquals(true, body.getBoolean("isCompleted"));
        } finally {
            SdkManager.getInstance().setBaseUrl(baseUrl);
            PlotlineRetrofit.instance = null;
            server.stop(0);
        }
    }
}
