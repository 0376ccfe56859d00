package com.app.dream11.react;

import android.app.Activity;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.ReactApplicationContext;

import common.DepositFeature;
import common.FeatureProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.PaymentGatewayServer;
import standin.StandInServer;

/**
 * The payment SDK started as the app starts it, for the payment job tests: the home opens against the
 * stand-in backend and payment gateway, fetches the server's feature flags, and JS's "initAlraLin"
 * action (D11JSIModule) then starts the SDK, as the deposit flag is on.
 */
public final class PaymentSdkStart {
    private static PaymentGatewayServer gateway;
    private static String backendUrl;
    private static String gatewayUrl;

    private PaymentSdkStart() {
    }

    /** The stand-in backend and gateway (started once), set as the app's api.baseUrl and payments.graphqlUrl. */
    public static PaymentGatewayServer servers() {
        if (gateway == null) {
            backendUrl = "http://127.0.0.1:" + new StandInServer().start(0) + "/";
            gateway = new PaymentGatewayServer();
            gatewayUrl = "http://127.0.0.1:" + gateway.start(0) + "/graphql";
        }
        System.setProperty("api.baseUrl", backendUrl);
        System.setProperty("payments.graphqlUrl", gatewayUrl);
        return gateway;
    }

    /** Opens the home, waits for its flags, and runs JS's "initAlraLin". */
    public static ActivityController<ReactHomeActivity> start() throws InterruptedException {
        servers();
        ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        DepositFeature deposit = FeatureProvider.get(DepositFeature.class);
        for (int i = 0; i < 400 && !deposit.isEnabled(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        if (!deposit.isEnabled()) {
            throw new AssertionError("The server's deposit flag did not reach the app");
        }
        ((D11ReactJSIModuleImpl) modules(home.get()).getModule(D11ReactJSIModuleImpl.NAME)).performAction("initAlraLin", new HashMap<>());
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The modules that the app's React host makes, on a React context whose current activity is [host]. */
    public static NativeModuleRegistry modules(Activity host) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(host);
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        return registry.build();
    }

    /** The first event of that name holding each of [with] that the app tracked: in its events database or posted to the stand-in's /events (10 s at most). */
    public static String tracked(android.content.Context context, String name, String... with) throws Exception {
        app.EventsDatabaseHelper database = new app.EventsDatabaseHelper(context);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            List<String> events = new ArrayList<>();
            for (kotlin.Pair<Integer, String> row : database.getEvents()) events.add(row.getSecond());
            org.json.JSONArray batch = new org.json.JSONObject(new java.util.Scanner(new java.net.URL(backendUrl + "events")
                    .openStream()).useDelimiter("\\A").next()).getJSONArray("batch");
            for (int i = 0; i < batch.length(); i++) events.add(batch.getJSONObject(i).toString());
            for (String event : events) {
                if (event.contains("\"" + name + "\"") && java.util.Arrays.stream(with).allMatch(event::contains)) return event;
            }
        }
        return null;
    }
}
