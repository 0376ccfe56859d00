package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.dream11.chat.D11PushNotificationService;
import com.app.dream11.dream11.ReactHomeActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.android.SendbirdChat;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import app.LocaleManagerImpl;
import app.LocalePrefs;
import com.app.dream11.model.DataHolderFactory;
import common.FeatureProvider;
import common.LocaleManager;
import util.MMKVStore;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * JS's module D11JSIModule, as React makes it from the app host's packages: the app update that JS
 * starts is downloaded to Downloads, JS switches the app's language, and the wallet account that JS
 * opens is tracked when its onboarding ends; JS's values in the app's storage keep their types; the
 * chat window that JS says is in focus gets no pushes of its chat; JS's usage stats go out with the
 * app's global properties.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class D11ReactJSIModuleImplTest {
    private static String baseUrl;
    private static String noBackendUrl;

    /**
     * No backend unless a test starts one (one that another test left up would answer the home's
     * fetches). Set before the test's application is made: its start-up builds the app's clients with
     * the URL of that moment.
     */
    @BeforeClass
    public static void noBackend() throws java.io.IOException {
        baseUrl = System.getProperty("api.baseUrl");
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            noBackendUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        System.setProperty("api.baseUrl", noBackendUrl);
    }

    /** A backend that a test started is not left to the next test's application. */
    @After
    public void noBackendForTheNextTest() {
        System.setProperty("api.baseUrl", noBackendUrl);
    }

    @AfterClass
    public static void restoreTheBaseUrl() {
        if (baseUrl == null) System.clearProperty("api.baseUrl"); else System.setProperty("api.baseUrl", baseUrl);
    }

    private D11ReactJSIModuleImpl moduleOn(ReactHomeActivity home) {
        return (D11ReactJSIModuleImpl) PaymentSdkStart.modules(home).getModule(D11ReactJSIModuleImpl.NAME);
    }

    @Test
    public void appUpdateFromJsIsDownloadedToDownloads() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        HashMap<String, Serializable> data = new HashMap<>();
        data.put("appUrl", "http://127.0.0.1:1/app-release.apk");

        moduleOn(home).performAction("downloadAppUpdate", data);
        shadowOf(Looper.getMainLooper()).idle();

        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals("http://127.0.0.1:1/app-release.apk", shadowOf(request).getUri().toString());
        assertTrue(String.valueOf(shadowOf(request).getDestination()),
                shadowOf(request).getDestination().getPath().endsWith("Download/Dream11.apk"));
    }

    @Test
    public void jsSwitchesTheAppLanguageForTheScreensThatOpenNext() {
        Locale before = Locale.getDefault();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        // The client config and the storage are those that the app's features and locale manager hold.
        FeatureProvider.Companion.current().getAppFeature().getAppFeatureProvider().serviceProvider.getAppService()
                .getDevice().getDatabase().getStorage().setClientConfigData("{\"is_localisation_enabled\":true}");
        LocaleManagerImpl.setState(new LocalePrefs(DataHolderFactory.getInstance().getProvider().getDevice().getDatabase().getStorage()));
        D11ReactJSIModuleImpl module = moduleOn(home);
        try {
            module.setValueFromLocalStorage("app_language", "string", "hi");
            assertTrue(module.fetchAndUpdateLocalisationEnabled());

            assertEquals("hi", module.getValueFromLocalStorage("app_language", "string", "en"));
            ReactHomeActivity next = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
            assertEquals("hi", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            LocaleManager.getInstance().setLocalisationEnabled(false);
            Locale.setDefault(before);
        }
    }

    @Test
    public void jsStorageKeepsNumbersPastAnIntAsLongsAndAnswersTheDefaultForAKeyItLacks() {
        D11ReactJSIModuleImpl module = moduleOn(Robolectric.buildActivity(ReactHomeActivity.class).setup().get());

        module.setValueFromLocalStorage("lastSeenAt", "number", "5000000000");
        module.setValueFromLocalStorage("visits", "number", "7");
        module.setValueFromLocalStorage("isReturning", "boolean", "true");

        assertEquals("5000000000", module.getValueFromLocalStorage("lastSeenAt", "number", "0"));
        assertEquals(7, module.getValueFromLocalStorage("visits", "number", "0"));
        assertEquals(true, module.getValueFromLocalStorage("isReturning", "boolean", "false"));
        assertEquals(3, module.getValueFromLocalStorage("neverSet", "number", "3"));
        assertEquals("none", module.getValueFromLocalStorage("neverSet", "string", "none"));
    }

    @Test
    public void walletAccountFromJsIsTrackedWhenTheOnboardingEnds() throws Exception {
        ActivityController<ReactHomeActivity> controller = PaymentSdkStart.start();
        ReactHomeActivity home = controller.get();
        HashMap<String, Serializable> data = new HashMap<>();
        data.put("base64", "e30");
        data.put("checkSum", "sum");
        data.put("firstName", "Asha");
        data.put("lastName", "Rao");
        data.put("dob", "1990-04-01");
        data.put("pan", "ABCDE1234F");
        data.put("isJITEnabled", false);

        moduleOn(home).performAction("createDpayWalletAccount", data);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult onboarding = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(D11PaymentManager.WALLET_ACCOUNT_REQUEST_CODE, onboarding.requestCode);
        shadowOf(home).receiveResult(onboarding.intent, Activity.RESULT_OK, new Intent());
        controller.pause().stop();

        String tracked = PaymentSdkStart.tracked(home, "WalletAccountFlowFinished");
        assertTrue(String.valueOf(tracked), tracked != null && tracked.contains("\"source\":\"DP_Withdrawal\""));
    }

    /** JS's chat window in focus keeps its chat's pushes out of the tray; another chat's push goes there. */
    @Test
    public void aChatWindowInFocusMutesItsChatsPushesOnly() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        HashMap<String, Serializable> focus = new HashMap<>();
        focus.put("groupId", "group_1");
        moduleOn(home).triggerFromNative("CHAT_WINDOW_IN_FOCUS", focus);
        shadowOf(Looper.getMainLooper()).idle();
        SendbirdChat.connect("me", "token", (user, e) -> Unit.INSTANCE);
        // The tray's chats are then kept at once (not on a thread of their own).
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setBackgroundRestricted(true);
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);

        for (String group : new String[]{"group_1", "group_2"}) {
            service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("sendbird", "{\"channel\":{\"channel_url\":\""
                    + group + "\",\"name\":\"Friends\"},\"message_id\":\"1\",\"message\":\"Team ready?\"}").build());
            shadowOf(Looper.getMainLooper()).idle();
        }
        Map<?, ?> tray = (Map<?, ?>) MMKVStore.getInstance(home).getSerializable("groupNotificationKey");
        assertEquals(java.util.Collections.singleton("group_2"), tray.keySet());
    }

    /** JS's usage-stats action is tracked through the app's event publisher, with the app's global properties. */
    /** JS's in-app review, which Play can't give here (no Play Store), sends the user to the app's store page. */
    @Test
    public void aReviewPlayCantGiveOpensTheAppsStorePage() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        moduleOn(home).performAction("inAppReview", new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    @Test
    public void usageStatsFromJsGoOutWithTheAppsGlobalProperties() throws Exception {
        standin.StandInServer server = new standin.StandInServer();
        String events = "http://127.0.0.1:" + server.start(0) + "/";
        System.setProperty("api.baseUrl", events);
        try {
            ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
            moduleOn(home).performAction("sendUsageStats", new HashMap<>());

            // The batcher's timer runs on the app's clock: a second of it a turn, until the event is posted.
            String tracked = null;
            for (long end = System.currentTimeMillis() + 15_000; tracked == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
                try (okhttp3.Response posted = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(events + "events").build()).execute()) {
                    for (com.google.gson.JsonElement event : com.google.gson.JsonParser.parseString(posted.body().string()).getAsJsonObject().getAsJsonArray("batch")) {
                        if (event.toString().contains("\"eventName\":\"sendUsageStats\"")) tracked = event.toString();
                    }
                }
            }
            assertTrue(String.valueOf(tracked), tracked != null && tracked.contains("\"os_version\":\"" + android.os.Build.VERSION.RELEASE + "\""));
        } finally {
            server.stop();
        }
    }
}
