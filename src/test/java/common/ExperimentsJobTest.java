package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import o.AppStartup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The user's experiments, fetched by the app's start-up prefetch from the stand-in server, kept on
 * the device and read (by ExperimentManager, and by the remote config from what is kept). A sandbox
 * of its own: ExperimentManager is set up once a process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"common.experiments"})
public class ExperimentsJobTest {
    private final StandInServer server = new StandInServer();

    /** Set before the test's application is made: its start-up builds the app's clients with the URL of that moment. */
    private static int port;

    @org.junit.BeforeClass
    public static void pointTheAppAtTheServer() throws java.io.IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + port + "/");
    }

    @Before
    public void setUp() {
        server.start(port);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theExperimentsAreFetchedKeptAndRead() throws Exception {
        RuntimeEnvironment.getApplication();
        List<String> results = new CopyOnWriteArrayList<>();
        ExperimentsFetcher.INSTANCE.fetchResults().subscribe(results::add);

        AppStartup.prefetch();
        for (int i = 0; i < 200 && !results.contains("fetchSuccess"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(results.toString(), results.contains("fetchSuccess"));

        assertTrue(ExperimentManager.INSTANCE.getBoolean("enable_centralised_help", false));
        assertFalse(ExperimentManager.INSTANCE.getBoolean("loyalty_revamp", "new_loyalty_program", true, false));
        ConfigProvider.RemoteConfig remoteConfig = new StoredRemoteConfig(DreamApplication.getInstance().getUserPrefs());
        assertTrue(remoteConfig.isEnabled("should_show_paid_seasonlong"));
        assertEquals(false, remoteConfig.isEnabled("no_such_experiment"));
        // The app's experiment service (what the flags, JS and the event publisher read) has them too.
        assertTrue(com.app.dream11.core.factory.ServiceFactory.getInstance().experimentServices.get()
                .getConfig().isFeatureEnabled("should_show_paid_seasonlong"));
    }
}
