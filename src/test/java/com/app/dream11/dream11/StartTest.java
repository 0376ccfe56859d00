package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.garmeza.react.D11ReactActivity;

import common.AsyncSharedPreferences;
import common.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's Application is created and its onCreate sets up the services.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theManifestsApplicationStartsTheServices() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();

        assertSame(app, DreamApplication.getInstance());
        assertTrue(DreamApplication.isSessionActive());
        assertNotNull(ServiceLocator.getInstance().getAppServices());
        assertNotNull(ServiceFactory.getInstance().getCoreServices().getSessionManager().getSession());
        assertFalse(app.isStagingEnvironment());
    }

    @Test
    public void preferenceFilesAreAsyncUntilTheGateTurnsThemOff() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();

        assertTrue(app.getSharedPreferences("any", Context.MODE_PRIVATE) instanceof AsyncSharedPreferences);
        SharedPreferences gate = app.getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE);
        assertFalse(gate instanceof AsyncSharedPreferences);
        // initCore copied the gate's value (off while the config has not been fetched) for the next start.
        assertEquals(false, gate.getBoolean("is_async_shared_pref_enabled", true));
    }

    /**
     * The manifest's MAIN/LAUNCHER filter and its deep-link filter both pick the home; a link that it
     * opens with reaches its deep-link handling, which keeps the campaign's term.
     */
    @Test
    public void theLauncherIsTheHomeAndADeepLinkReachesItsHandling() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        assertEquals(ReactHomeActivity.class.getName(), app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);

        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("fantasyapp://open?url=https%3A%2F%2Fwww.fantasyapp.example%2Fgroups&utm_term=spring"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(ReactHomeActivity.class.getName(), target.activityInfo.name);
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                link.setClassName(app, target.activityInfo.name)).setup().get();

        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        assertEquals("spring", app.getDeviceInfo().getDatabase().getStorage().getString("utm_term", null));
        // The link's screen state for a user who is not signed in: the login selection, which
        // carries the link on.
        shadowOf(Looper.getMainLooper()).idle();
        FlowState state = (FlowState) shadowOf(home).getNextStartedActivity().getSerializableExtra("Flow_State");
        assertEquals(FlowStates.LOGIN_SELECTION, state.getFlowState());
        assertEquals("groups", state.getString("pushType"));
    }

    /** With the React bottom tabs on (client config and feature flag), the home a screen opens is the React home. */
    @Test
    public void theHomeIsTheReactHomeWhileItsTabsAreOn() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        app.getDeviceInfo().getDatabase().getStorage().setClientConfigData("{\"is_rn_bottom_tabs_side_drawer_enabled\": true}");
        app.getUserPrefs().putBoolean("ff_is_rn_bottom_tabs_side_drawer_enabled", true);
        shadowOf(home).clearNextStartedActivities();

        home.executeActivityFlowState(new FlowState(FlowStates.HOME));
        FlowState state = (FlowState) shadowOf(home).getNextStartedActivity().getSerializableExtra("Flow_State");
        assertEquals(FlowStates.RN_HOME, state.getFlowState());

        // A link's home that clears the back stack keeps its extras and starts a fresh task.
        FlowState linked = new FlowState(FlowStates.HOME).putExtra("launchData", "{\"gameID\":\"1\"}");
        linked.clearTask();
        home.executeActivityFlowState(linked);
        Intent next = shadowOf(home).getNextStartedActivity();
        state = (FlowState) next.getSerializableExtra("Flow_State");
        assertEquals(FlowStates.RN_HOME, state.getFlowState());
        assertEquals("{\"gameID\":\"1\"}", state.getString("launchData"));
        assertEquals("{\"gameID\":\"1\"}", next.getStringExtra("launchData"));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theReactActivityOpensOnTheStartedApp() {
        D11ReactActivity activity = Robolectric.buildActivity(D11ReactActivity.class).setup().get();

        assertSame(DreamApplication.getInstance(), activity.getApplication());
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }
}
