/*
 * Builds the app's native module registry the way its React host does, from every ReactPackage of
 * the host's ReactInstanceManager, and fetches modules from it by NAME. started() initializes the
 * plug-in core only while MelvofenCore.INSTANCE reports it uninitialized. It passes an HTTP config
 * that points at a fresh StandInServer, plus configs for the feature-flag, experiment and event
 * plug-ins. After that, later tests reuse the running core and the host kept in a static field.
 * Each test calls module methods that settle a Promise, and await() turns that into a value by
 * idling the main looper until an answer arrives.
 */
package com.quatelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.evberia.EvbeRiaModule;
import com.evnora.EvnoRaModule;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.zensavel.ZensaVelModule;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import common.MelvofenCore;
import melvofen.MelvofenInitializer;
import o.CrashReporter;
import standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The plug-in modules as the app's React host makes them, against the stand-in server: JS starts
 * the plug-in core with the shared host and the plug-ins' configs, then reads the feature flags,
 * the experiments, and fires an event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class MelvofenModulesTest {
    /**
     * Static because the core is started only once: tests that find it already initialized start
     * no server, and they read the address from here.
     */
    private static String host;
    /**
     * JUnit makes a new instance for each test, so every test gets its own context and a registry
     * rebuilt around it.
     */
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    /**
     * Field initializers run in textual order, so context is already set when modules() uses it;
     * declaring this field above context would hand modules() a null context.
     */
    private final NativeModuleRegistry modules = modules();

    private NativeModuleRegistry modules() {
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        // Every package the instance manager holds is processed, so the registry has all the
        // modules the host would register, including the plug-in ones looked up below.
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        return registry.build();
    }

    /** The core is started once a process, as JS starts it. */
    private QuateLioModule started() throws InterruptedException {
        QuateLioModule core = (QuateLioModule) modules.getModule(QuateLioModule.NAME);
        if (!MelvofenCore.INSTANCE.isInitialized()) {
            // The port that start(0) returns is used to form the host. There is no trailing slash,
            // so paths are appended with a leading "/", as in "/events".
            host = "http://127.0.0.1:" + new StandInServer().start(0);
            // Retries are set to 1 attempt with a 10 ms LINEAR delay. shouldFetchOnInit is false
            // for flags and experiments, so their defaultValues (offline_banner "on",
            // loyalty_revamp.new_loyalty_program true) are what is read before any fetch. The
            // EVENTS plug-in runs with batching off.
            JavaOnlyMap parameters = JavaOnlyMap.of(
                    "httpConfig", JavaOnlyMap.of("apiBaseUrl", host, "shouldRetry", true,
                            "retrialConfig", JavaOnlyMap.of("attempts", 1, "delay", JavaOnlyMap.of("time", 10, "policy", "LINEAR"))),
                    "plugins", JavaOnlyArray.of(
                            JavaOnlyMap.of("name", "FEATURE_FLAGS", "config", JavaOnlyMap.of("shouldFetchOnInit", false,
                                    "defaultValues", JavaOnlyMap.of("app", JavaOnlyMap.of("offline_banner", "on")))),
                            JavaOnlyMap.of("name", "EXPERIMENTS", "config", JavaOnlyMap.of("shouldFetchOnInit", false,
                                    "defaultValues", JavaOnlyMap.of("loyalty_revamp", JavaOnlyMap.of("new_loyalty_program", true)))),
                            JavaOnlyMap.of("name", "EVENTS", "config", JavaOnlyMap.of("enableBatching", false))));
            // Start-up must resolve; await yields "resolved" for a resolve with no value or a null
            // one.
            assertEquals("resolved", await(promise -> core.initializeMelvofen(parameters, promise)));
        }
        return core;
    }

    @Test
    public void jsStartsThePluginCoreOnceWithTheSharedHost() throws Exception {
        QuateLioModule core = started();

        // The static sharedHttpConfig holds the apiBaseUrl given at start-up, the same value kept
        // in host.
        assertEquals(host, QuateLioModule.sharedHttpConfig.getApiBaseUrl());
        // A second start-up, even with an empty map, is expected to reject because the core is
        // already running.
        assertEquals("rejected", await(promise -> core.initializeMelvofen(JavaOnlyMap.of(), promise)));
    }

    @Test
    public void theFeatureFlagsAreFetchedFromTheHostAndReadBack() throws Exception {
        started();
        EvbeRiaModule flags = (EvbeRiaModule) modules.getModule(EvbeRiaModule.NAME);
        assertTrue(flags.getFeatureFlagsPluginSync());
        // Before any fetch, the flag reads as the "on" given in the FEATURE_FLAGS defaultValues.
        assertEquals("on", flags.getFeatureFlagValueSync("offline_banner", null));

        assertEquals("resolved", await(flags::fetchFeatureFlags));

        // sport_switch is not among the defaults, so after the fetch its value and its "SERVER"
        // source both come from the host's answer.
        assertEquals("switch", flags.getFeatureFlagValueSync("sport_switch", null));
        assertEquals("SERVER", flags.getFeatureFlagValueWithSourceSync("sport_switch").get("source"));
    }

    @Test
    public void anAbsentFeatureFlagReadsAsTheDefaultJsGives() throws Exception {
        started();
        EvbeRiaModule flags = (EvbeRiaModule) modules.getModule(EvbeRiaModule.NAME);
        assertTrue(flags.getFeatureFlagsPluginSync());

        // A flag missing from both the defaults and the host comes back as the default JS passes,
        // here "off".
        assertEquals("off", flags.getFeatureFlagValueSync("no_such_flag", "off"));
    }

    @Test
    public void theExperimentsAreFetchedByNameAndReadBack() throws Exception {
        started();
        ZensaVelModule experiments = (ZensaVelModule) modules.getModule(ZensaVelModule.NAME);
        // The plug-in is asked for before any flag is read; before a fetch, loyalty_revamp reads
        // true from the EXPERIMENTS defaultValues.
        assertEquals("resolved", await(experiments::getExperimentPlugin));
        assertEquals(true, experiments.getBooleanFlag("loyalty_revamp", "new_loyalty_program", true));
        // fallback is the per-experiment default sent with the fetch: a "value" key set to false.
        HashMap<String, Object> fallback = new HashMap<>(Collections.singletonMap("value", false));

        assertEquals("resolved", await(promise -> experiments.fetchExperiments(JavaOnlyMap.of("enable_centralised_help", fallback), promise)));

        // Reads true even though the fallback says false, so the value here comes from the host's
        // answer and not from the fallback.
        assertEquals(true, experiments.getBooleanFlag("enable_centralised_help", "value", true));
        assertEquals("resolved", await(experiments::refreshExperiments));
        // After the refresh, loyalty_revamp reads false: the host's value replaces the true from
        // the configured defaults.
        assertEquals(false, experiments.getBooleanFlag("loyalty_revamp", "new_loyalty_program", true));
    }

    @Test
    public void askingForTheExperimentsPluginAgainKeepsTheFetchedExperiments() throws Exception {
        started();
        ZensaVelModule experiments = (ZensaVelModule) modules.getModule(ZensaVelModule.NAME);
        assertEquals("resolved", await(experiments::getExperimentPlugin));
        HashMap<String, Object> fallback = new HashMap<>(Collections.singletonMap("value", false));
        assertEquals("resolved", await(promise -> experiments.fetchExperiments(JavaOnlyMap.of("enable_centralised_help", fallback), promise)));

        // The second request for the plug-in must not reset it; the flag read below still shows
        // the fetched true, not the false fallback.
        assertEquals("resolved", await(experiments::getExperimentPlugin));

        assertEquals(true, experiments.getBooleanFlag("enable_centralised_help", "value", true));
    }

    @Test
    public void anEventJsFiresReachesTheHostsEvents() throws Exception {
        started();
        EvnoRaModule events = (EvnoRaModule) modules.getModule(EvnoRaModule.NAME);
        assertEquals("resolved", await(events::getEventsPlugin));
        // Mutable Java collections are used as the props and destinations values, in the place of
        // the maps and arrays JS would send.
        HashMap<String, Object> props = new HashMap<>(Collections.singletonMap("matchId", 7));
        ArrayList<String> destinations = new ArrayList<>(Collections.singletonList("IN_HOUSE"));

        // The answer is kept as an object and checked later through its string form, which must
        // hold the event keyed by its IN_HOUSE destination.
        Object answer = await(promise -> events.fireEvent(JavaOnlyMap.of("name", "match_joined", "props", props, "destinations", destinations), promise));
        // An event sent straight through MelvofenInitializer and an exception sent through
        // CrashReporter, both of which the loop below waits to see at the host.
        MelvofenInitializer.INSTANCE.sendEvent(MelvofenInitializer.INSTANCE.createEvent("MELVOFEN_FETCH_FAIL", "SOURCE_INIT_GUEST"));
        CrashReporter.report(new IllegalStateException("plug-in failure"));

        assertTrue(String.valueOf(answer), String.valueOf(answer).contains("\"IN_HOUSE\":{\"name\":\"match_joined\""));
        String received = "";
        // Polls the host's /events for up to 10 s with a 20 ms pause per pass. It stops once both
        // MELVOFEN_FETCH_FAIL and MelvofenLogs appear, since the fired event is checked only after
        // the loop.
        for (long end = System.currentTimeMillis() + 10_000; !(received.contains("MELVOFEN_FETCH_FAIL") && received.contains("MelvofenLogs")) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Runs main-looper work each pass so that sends posted there can go out.
            ShadowLooper.idleMainLooper();
            try (InputStream in = new URL(host + "/events").openStream()) {
                received = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // The fired event must arrive under eventName match_joined with its matchId prop of 7 kept
        // as a number.
        assertTrue(received, received.contains("\"eventName\":\"match_joined\"") && received.contains("\"matchId\":7"));
        assertTrue(received, received.contains("\"eventName\":\"MELVOFEN_FETCH_FAIL\""));
        // The plug-ins' log of an exception goes out as a "MelvofenLogs" event.
        assertTrue(received, received.contains("\"eventName\":\"MelvofenLogs\"") && received.contains("plug-in failure"));
    }

    /** What the promise settled with ("resolved" for no value, "rejected"), or null when it didn't. */
    private static Object await(Consumer<Promise> call) throws InterruptedException {
        // A blocking queue lets whichever thread settles the promise hand its answer to the
        // polling loop below.
        BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        // On resolve, no argument or a null first argument becomes "resolved", and any other first
        // argument is passed on as it is. The override below records every rejection as
        // "rejected", whatever its code or cause.
        call.accept(new PromiseImpl(args -> answers.add(args.length == 0 || args[0] == null ? "resolved" : args[0]), null) {
            @Override
            public void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
                answers.add("rejected");
            }
        });
        Object answer = null;
        // Waits up to 10 s, idling the main looper before each 20 ms poll, and keeps only the
        // first answer to arrive.
        for (long end = System.currentTimeMillis() + 10_000; answer == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            answer = answers.poll(20, TimeUnit.MILLISECONDS);
        }
        // A promise still unsettled after the wait fails the calling test here instead of handing
        // back null.
        assertTrue("The promise never settled", answer != null);
        return answer;
    }
}
