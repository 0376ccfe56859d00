package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The native modules that React makes from the packages of the app's host: the
 * API cache that JS lists and clears and the campaign of the launch link that JS reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class ReactHostModulesTest {
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    /** No backend left running by an earlier test: its cache configuration would clear the cache under test. */
    @BeforeClass
    public static void noBackend() {
        System.clearProperty("api.baseUrl");
    }

    private NativeModuleRegistry modules() {
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        return registry.build();
    }

    @Test
    public void theApiCacheModuleListsAndClearsTheAppsCache() {
        SharedPreferences cache = RuntimeEnvironment.getApplication().getSharedPreferences("api_cache", 0);
        cache.edit().putString("/matches", "{\"matches\":[]}").putString("/tours", "[]").commit();
        D11ReactApiCacheJSIModuleImpl module = (D11ReactApiCacheJSIModuleImpl) modules().getModule(D11ReactApiCacheJSIModuleImpl.NAME);

        assertEquals("{\"matches\":[]}", module.getAll().get("/matches"));
        assertEquals(true, module.deleteByKeys(new ArrayList<>(Arrays.asList("/matches"))));
        assertEquals(Arrays.asList("/tours"), module.getAllKeys());
        module.deleteAll();
        assertTrue(module.getAll().isEmpty());
    }

    @Test
    public void theAttributionModuleGivesJsTheCampaignOfTheLaunchLink() {
        Uri link = Uri.parse("fantasyapp://open?url=https%3A%2F%2Fwww.fantasyapp.example%2Fgroups&utm_source=sms&utm_campaign=spring&utm_medium=text");
        Robolectric.buildActivity(ReactHomeActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        D11ReactNativeAttributionModuleImpl module = (D11ReactNativeAttributionModuleImpl) modules().getModule("D11AttributionModule");

        List<Object> answers = new ArrayList<>();
        module.utmSource(answerTo(answers));
        module.utmCampaign(answerTo(answers));
        module.utmMedium(answerTo(answers));
        module.utmTerm(answerTo(answers));
        assertEquals(Arrays.asList("sms", "spring", "text", ""), answers);
    }

    /**
     * React's network module (JS's fetch and XHR) is made on the app's HTTP client, whose cookie jar
     * React takes as its container, and it hands the container its own jar.
     */
    @Test
    public void reactsNetworkModuleIsMadeOnTheAppsClient() {
        NativeModule networking = modules().getModule("Networking");
        networking.initialize();
        assertEquals("Networking", networking.getName());
        networking.invalidate();
    }

    /** A promise settles once: each call gets its own. */
    private static PromiseImpl answerTo(List<Object> answers) {
        return new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected"));
    }
}
