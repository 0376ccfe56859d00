/*
 * Drives the host's bridge module as JS would. Each test sets up the home activity under
 * Robolectric, builds a fresh module registry on it through bridgeOn, calls one bridge method and
 * records what the method resolves or rejects in a thread-safe list. Answers that may come from
 * another thread are polled for, by await or by idling the main looper in a loop, for about 10 s
 * before the list is read. A local HTTP server supplies the page for the preview test and is
 * stopped in a finally block.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.start.JavaArguments;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.sun.net.httpserver.HttpServer;
import common.AppState;
import common.DeepLinkHandler;
import common.ReactCallbackKey;
import common.ReactCallbackRegistry;
import common.RulesEngine;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/**
 * JS reaches the app's plug-in features through the bridge that React makes from the app host's
 * packages: a link's preview is read from the page (the link preview feature), and a request for
 * location ends with the settings dialog's answer, or Play services' error; the onboarding flag
 * that JS sets is the one that the deep links' navigation reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react", shadows = JavaArguments.WritableNativeMapValues.class)
public class ReactFeaturesJobTest {

    /**
     * Builds the bridge the way React would. A new React context is resumed on the given home, and
     * every package of the app's React instance manager is processed into one registry, from which
     * the bridge is taken by name. Each call makes a new context and a new registry.
     */
    private Dream11ReactBridge bridgeOn(ReactHomeActivity home) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Resuming the host makes the given home the context's current activity, which is the
        // activity that bridge methods opening dialogs or starting activities act on.
        context.onHostResume(home);
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        return (Dream11ReactBridge) registry.build().getModule("Dream11ReactBridge");
    }

    /**
     * Polls up to 400 times at 25 ms, about 10 s, and returns as soon as the list holds an answer.
     * It does not fail on timeout, so a missing answer shows up later in answers.get(0).
     */
    private static void await(List<Object> answers) throws InterruptedException {
        for (int i = 0; i < 400 && answers.isEmpty(); i++) {
            Thread.sleep(25);
        }
    }

    @Test
    public void urlPreviewReadsThePage() throws Exception {
        // Port 0 lets the system pick a free port, and the URL is built from the port the server
        // actually got.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] page = ("<html><head><title>Match day</title>"
                + "<meta name=\"description\" content=\"Who plays tonight\">"
                + "<meta property=\"og:image\" content=\"/img/banner.png\"></head><body></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        // Sends the headers with the page's exact byte length; closing the exchange ends the
        // response.
        server.createContext("/match", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/match";
            ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
            // The list may be written from a worker thread while this thread polls it, hence a
            // copy-on-write list.
            List<Object> answers = new CopyOnWriteArrayList<>();

            // Resolve keeps its first argument, the preview map. A rejection adds the string
            // "rejected" instead of a map.
            bridgeOn(home).getUrlPreview(url, new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
            await(answers);

            // The preview is a native map, so its entries are read through the
            // WritableNativeMapValues shadow set in the class's @Config.
            Map<String, Object> preview = ((JavaArguments.WritableNativeMapValues) Shadow.extract(answers.get(0))).values;
            assertEquals("Match day", preview.get("title"));
            assertEquals("Who plays tonight", preview.get("description"));
            assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/img/banner.png", preview.get("imageUrl"));
            // host is the URL's host alone, without the port.
            assertEquals("127.0.0.1", preview.get("host"));
        } finally {
            // stop(0) closes the server without delay, whether the assertions pass or fail.
            server.stop(0);
        }
    }

    @Test
    public void locationTurnedOnInTheSettingsDialogAnswersTrue() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        List<Object> answers = new CopyOnWriteArrayList<>();
        PromiseImpl promise = new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected"));
        // The PendingIntent with action location.dialog is the resolution that the
        // RESOLUTION_REQUIRED status carries to the bridge.
        PendingIntent dialog = PendingIntent.getActivity(home, 0, new Intent("location.dialog"), PendingIntent.FLAG_IMMUTABLE);

        // A RESOLUTION_REQUIRED status is the resolvable case: the test expects a dialog to be
        // started rather than the promise to be rejected.
        bridgeOn(home).handleLocationSettingRequestFailure(
                new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, dialog)), promise);
        // Runs the main-thread work the bridge posted, so that the dialog is started before its
        // result is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        // Answers the request with RESULT_OK and an intent of the same action; the assertion
        // expects this to resolve the promise exactly once, with true.
        shadowOf(home).receiveResult(new Intent("location.dialog"), Activity.RESULT_OK, null);

        assertEquals(List.of(true), answers);
    }

    /** Play services (its version in the manifest) answers that this device has no location service: JS hears its error. */
    @Test
    public void locationRequestWithoutPlayServicesRejectsWithItsError() throws InterruptedException {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        List<Object> answers = new CopyOnWriteArrayList<>();

        // Here the roles are reversed: resolve records true and rejection records its first
        // argument, the error map.
        bridgeOn(home).requestLocationSetting(new PromiseImpl(args -> answers.add(true), args -> answers.add(args[0])));
        // Idles the main looper between sleeps so that callbacks posted there can run. The loop
        // stops at the first answer or after about 10 s.
        for (int i = 0; i < 400 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        // The rejection map's message entry holds the Play services error text. It also serves as
        // the assertion's failure message.
        String message = (String) ((JavaArguments.WritableNativeMapValues) Shadow.extract(answers.get(0))).values.get("message");
        assertTrue(message, message.contains("LocationServices.API is not available on this device"));
    }

    @Test
    public void onboardingFlagFromJsReachesTheDeepLinkNavigation() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        // Built on the provider from DataHolderFactory, so the handler reads the onboarding flag
        // from there rather than from a copy of its own.
        DeepLinkHandler handler = new DeepLinkHandler(DataHolderFactory.getInstance().getProvider(), new RulesEngine(new AppState()));

        // ChatWithUs with setOnBoardingFlag true. Idling runs the flow's main-thread work before
        // the handler is read.
        bridgeOn(home).startFlow("ChatWithUs", JavaOnlyMap.of("url", "https://www.fantasyapp.example/help", "setOnBoardingFlag", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handler.isOnBoarding());

        // The same flow with false must clear the flag again, so the test covers both a set and a
        // clear.
        bridgeOn(home).startFlow("ChatWithUs", JavaOnlyMap.of("url", "https://www.fantasyapp.example/help", "setOnBoardingFlag", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(handler.isOnBoarding());
    }

    @Test
    public void jsAnswersTheScreenThatWaitsOnlyOnce() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        List<Object> waited = new CopyOnWriteArrayList<>();
        // Registers a waiting screen under CHAT_WINDOW_BACK_PRESS. Its resolve records how many
        // arguments it received, and it has no reject callback.
        ReactCallbackRegistry.register(new ReactCallbackKey("CHAT_WINDOW_BACK_PRESS"), new PromiseImpl(args -> waited.add(args.length), null));
        List<Object> answers = new CopyOnWriteArrayList<>();
        Dream11ReactBridge bridge = bridgeOn(home);

        // The first call finds the registration, resolves it with one argument and answers JS with
        // true.
        bridge.resolveCallback("CHAT_WINDOW_BACK_PRESS", JavaOnlyMap.of("groupId", "7"), new PromiseImpl(args -> answers.add(args[0]), null));
        // The second call finds nothing under the key: JS gets false and the waiting promise is
        // not called again.
        bridge.resolveCallback("CHAT_WINDOW_BACK_PRESS", null, new PromiseImpl(args -> answers.add(args[0]), null));

        // One entry, the argument count 1, proves the waiting screen was resolved once.
        assertEquals(List.of(1), waited);
        assertEquals(List.of(true, false), answers);
    }
}
