/*
 * Sends analytics events for a payment flow to a remote API through one shared client.
 * Companion.init creates the shared instance once. Every call to init also starts a one-off
 * background thread that fetches the advertising ID into a static field. Companion.trackEvent
 * wraps each event in a one-element batch. The event's parameters are a fresh snapshot of device
 * and app attributes merged with the caller's map, and the batch is enqueued asynchronously.
 * trackEvent does nothing until init has run, and events built before the background lookup
 * finishes carry a null advertiserId.
 */
package com.alralin.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;
import o.MapUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentAnalyticsClient {
    /**
     * Created through the byte-taking constructor, which only delegates to the private no-argument
     * one.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Stays null until the background lookup started by init stores a value. It is written from
     * that worker thread and read on whatever thread builds event parameters.
     */
    private static String advertiserId = null;
    /**
     * Set by Companion.init on its first call; while it is null, trackEvent sends nothing.
     */
    private static PaymentAnalyticsClient instance = null;
    private final Context context;
    private AnalyticsApi analytics;

    /**
     * Keeps the given context for the device lookups in deviceParams and takes its API from
     * AnalyticsApiProvider, so every event from this instance goes through that one API object.
     */
    public PaymentAnalyticsClient(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.context = applicationContext;
        AnalyticsApiProvider unused = AnalyticsApiProvider.INSTANCE;
        this.analytics = AnalyticsApiProvider.getAnalyticsApi();
    }

    public static final void setInstance(PaymentAnalyticsClient tracker) {
        instance = tracker;
    }

    /**
     * Static bridge that lets Companion call the private deviceParams on the given instance; any
     * NameNotFoundException it throws passes to the caller.
     */
    public static final HashMap buildDeviceParams(PaymentAnalyticsClient size) throws PackageManager.NameNotFoundException {
        return size.deviceParams();
    }

    public static final void setAdvertiserId(String str) {
        advertiserId = str;
    }

    public static final PaymentAnalyticsClient getInstance() {
        return instance;
    }

    public final AnalyticsApi getAnalytics() {
        return this.analytics;
    }

    // Device and app attributes that are sent along with every event.
    private final HashMap<String, String> deviceParams() throws PackageManager.NameNotFoundException {
        // Built anew on each call, so advertiserId and the other values reflect the moment an
        // event is tracked, not when the client was created.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("advertiserId", advertiserId);
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        hashMap.put("deviceId", DeviceInfo.getDeviceId());
        DeviceInfo deviceInfo2 = DeviceInfo.INSTANCE;
        hashMap.put("browserVersion", DeviceInfo.getBrowserVersion(this.context));
        hashMap.put("browserName", "Android WebView");
        hashMap.put("osName", "Android");
        DeviceInfo deviceInfo3 = DeviceInfo.INSTANCE;
        hashMap.put("osVersion", DeviceInfo.getOsVersion());
        DeviceInfo deviceInfo4 = DeviceInfo.INSTANCE;
        hashMap.put("country", DeviceInfo.getCountry(this.context));
        hashMap.put("appName", this.context.getPackageName());
        hashMap.put("sdkVersion", String.valueOf(Build.VERSION.SDK_INT));
        hashMap.put("appVersion", DeviceInfo.INSTANCE.getAppVersion(this.context));
        hashMap.put("platform", "Android");
        DeviceInfo deviceInfo5 = DeviceInfo.INSTANCE;
        hashMap.put("userAgent", DeviceInfo.getUserAgent());
        // Milliseconds since the epoch when the parameters are built, which is when trackEvent
        // runs rather than when the request reaches the server.
        hashMap.put("eventTime", String.valueOf(System.currentTimeMillis()));
        DeviceInfo deviceInfo6 = DeviceInfo.INSTANCE;
        hashMap.put("mobile", DeviceInfo.getMobile());
        DeviceInfo deviceInfo7 = DeviceInfo.INSTANCE;
        hashMap.put("model", DeviceInfo.getModel());
        DeviceInfo deviceInfo8 = DeviceInfo.INSTANCE;
        hashMap.put("readable_model_name", DeviceInfo.getReadableModelName());
        DeviceInfo deviceInfo9 = DeviceInfo.INSTANCE;
        hashMap.put("screen_resolution", DeviceInfo.getScreenResolution(this.context));
        DeviceInfo deviceInfo10 = DeviceInfo.INSTANCE;
        hashMap.put("network_provider", DeviceInfo.getNetworkProvider(this.context));
        DeviceInfo deviceInfo11 = DeviceInfo.INSTANCE;
        // Same value as model, stored under a second key.
        hashMap.put("device_name", DeviceInfo.getModel());
        // Fixed values written into every event, independent of the host app's own appVersion.
        hashMap.put("alralin_version_name", "6.2.7");
        hashMap.put("alralin_version_code", "46");
        return hashMap;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Repeat calls keep the first instance and its context, but each call still starts another
         * advertising-ID lookup.
         */
        public static void init(Context context) {
            Intrinsics.checkNotNullParameter(context, "applicationContext");
            if (PaymentAnalyticsClient.getInstance() == null) {
                PaymentAnalyticsClient.setInstance(new PaymentAnalyticsClient(context));
            }
            runInBackground(context);
        }

        private static void runInBackground(final Context context) {
            // A new single-thread executor per call. Calling shutdown right after execute lets the
            // submitted lookup finish and then lets the thread end, so no executor is kept around.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> initAdvertiser(context));
            executor.shutdown();
        }

        private static final void initAdvertiser(Context applicationContext) {
            Intrinsics.checkNotNullParameter(applicationContext, "$applicationContext");
            Companion companion = PaymentAnalyticsClient.Companion;
            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
            // Overwrites the shared advertiserId, so when init runs more than once, whichever
            // lookup finishes last wins.
            PaymentAnalyticsClient.setAdvertiserId(DeviceInfo.getAdvertisingId(applicationContext));
        }

        /**
         * Returns before the request completes. Any exception raised while building or enqueuing
         * the request is printed rather than thrown to the caller.
         */
        public static void trackEvent(final String name, final Map<String, ? extends Object> params) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(params, "params");
            try {
                isNotInitialized();
                PaymentAnalyticsClient instance = PaymentAnalyticsClient.getInstance();
                if (instance != null) {
                    // Device attributes go to MapUtils.merge first and caller parameters second;
                    // the merged map becomes the single event in the batch.
                    instance.getAnalytics()
                            .trackEvent(new EventBatch(new AnalyticsEvent[]{new AnalyticsEvent(name, MapUtils.merge((Map) PaymentAnalyticsClient.buildDeviceParams(instance), (Map) params))}))
                            .enqueue((Callback<Void>) new Callback<Void>() {
                        // Neither callback updates state or notifies the caller, so the caller
                        // never learns whether a send succeeded.
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(response, "response");
                            // Only builds the status text; the result is not used.
                            Intrinsics.stringPlus(name, (Object) " event send success");
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(t, "t");
                            Intrinsics.stringPlus(name, (Object) " event send failed");
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private static boolean isNotInitialized() {
            return PaymentAnalyticsClient.getInstance() == null;
        }

        /**
         * Builds caller-side parameters for trackEvent in insertion order. merchantOrderId is not
         * null-checked and may be stored as null, and amount is boxed into a Double.
         */
        public static Map<String, Object> createParams(String merchantKey, String accountKey, String merchantCustomerId, String merchantOrderId, double amount) {
            Intrinsics.checkNotNullParameter(merchantKey, "merchantKey");
            Intrinsics.checkNotNullParameter(accountKey, "accountKey");
            Intrinsics.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("merchantKey", merchantKey);
            linkedHashMap.put("accountKey", accountKey);
            // The merchant's customer ID is sent under the key userID.
            linkedHashMap.put("userID", merchantCustomerId);
            linkedHashMap.put("merchantOrderId", merchantOrderId);
            linkedHashMap.put("amount", Double.valueOf(amount));
            // Marks each event's app source with a fixed value.
            linkedHashMap.put("appVersionSource", "googlePlayStore");
            return linkedHashMap;
        }

        /**
         * Marker-argument constructor used by the static Companion field; the byte value is
         * ignored.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
