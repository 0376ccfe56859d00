package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.app.dream11.dream11.WebViewerActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The web viewer's pages reach the app through the bridge it registers as "AndroidJSinterface".
 * Its own sandbox (a config of its own): the activity's screen marks set up the process-wide
 * common.UserLogger, whose context and switch UserLoggerTest needs fresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"util"})
public class WebViewJsBridgeTest {

    private static WebViewerActivity open() {
        // A viewer without a "url" extra stays open (each URL that the viewer is given opens in the browser).
        Intent intent = new Intent().putExtra("title", "Help");
        return Robolectric.buildActivity(WebViewerActivity.class, intent).setup().get();
    }

    private static WebViewJsBridge bridge(WebViewerActivity activity) {
        WebView webView = activity.findViewById(com.app.dream11Pro.R.id.webView);
        return (WebViewJsBridge) shadowOf(webView).getJavascriptInterface("AndroidJSinterface");
    }

    @Test
    public void closeWebViewFromThePageFinishesTheViewer() {
        WebViewerActivity activity = open();
        WebViewJsBridge bridge = bridge(activity);
        bridge.fireEvent("{\"action\":\"somethingElse\"}");
        bridge.fireEvent("not json");
        assertFalse(activity.isFinishing());

        bridge.fireEvent("{\"action\":\"closeWebView\"}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openDeepLinkFromThePageOpensItsState() {
        WebViewerActivity activity = open();
        bridge(activity).fireEvent("{\"action\":\"openDeepLink\",\"link\":"
                + "\"fantasyapp://open?url=https%3A%2F%2Fwww.fantasyapp.example%2Fgroups%3Fid%3Dweekend_league\"}");
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        FlowState state = (FlowState) next.getSerializableExtra("Flow_State");
        assertEquals(FlowStates.GROUP_INVITE, state.getFlowState());
        assertEquals("weekend_league", next.getStringExtra("groupId"));
    }
}
