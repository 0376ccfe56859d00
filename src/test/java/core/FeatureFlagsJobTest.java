/*
 * Runs the app's feature-flag prefetch against a local HTTP server, which is started on a free
 * port before each test and stopped after it. The test reads the fetched flags through RemoteFlags
 * and through the FeatureFlagModule cache. The server is then stopped mid-test, so the second
 * prefetch fails, and the flags must still read as before.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;

import common.FlagsFetcher;
import common.RemoteFlags;
import common.UserPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The app's feature-flag prefetch (the one AppStartup and the periodic sync run) fetches the flags
 * from the stand-in server through the feature-flag module, keeps them, and RemoteFlags reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsJobTest {
    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() {
        // start(0) picks a free port and returns it; the base URL is set here, before the test
        // body looks up any services.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Prefetches and waits for the given outcome (the app's own start-up prefetch may report too). */
    private void prefetch(RemoteFlags flags, String expected) throws InterruptedException {
        // A copy-on-write list, because results are added from the subscription's callback while
        // the loop below reads the list.
        List<String> results = new CopyOnWriteArrayList<>();
        // Subscribing before prefetch() means no result of this fetch is missed; the start-up
        // prefetch may also report, so the check is only that the expected result appears.
        FlagsFetcher.INSTANCE.fetchResults().subscribe(results::add);
        flags.prefetch();
        // Up to 200 rounds of 25 ms, about 5 seconds, idling the main looper each round so
        // callbacks posted to it run.
        for (int i = 0; i < 200 && !results.contains(expected); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(results.toString(), results.contains(expected));
    }

    @Test
    public void theFlagsAreFetchedKeptAndReadAndAFailedFetchKeepsThem() throws Exception {
        RuntimeEnvironment.getApplication();
        RemoteFlags flags = ServiceFactory.getInstance().getAnalytics().getConfig().getFeatureFlags();

        prefetch(flags, "fetchSuccess");
        assertTrue(flags.isEnabled("user_logging"));
        assertFalse(flags.isEnabled("is_rn_bottom_tabs_side_drawer_enabled"));
        assertTrue(flags.isVariant("sport_switch", "switch", false));
        UserPreferences preferences = DreamApplication.getInstance().getUserPrefs();
        // The module's cache holds flag values as strings, so an enabled flag reads back as
        // "true".
        assertEquals("true", new FeatureFlagModule(DreamApplication.getInstance(), preferences).cachedFlags().get("user_logging"));

        // With the server down the fetch can only fail, and the flag kept from the first fetch
        // must still read as enabled.
        server.stop();
        prefetch(flags, "fetchFailure");
        assertTrue(flags.isEnabled("user_logging"));
    }
}
