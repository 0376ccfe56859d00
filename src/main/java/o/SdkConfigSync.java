/*
 * Decides whether the stored SDK config must be refreshed by comparing the current time with an
 * expiry kept in preferences. When the config has expired, it asks the config initializer to fetch
 * a new one. It passes optional user and session objects and a handler bound to the same store.
 * Otherwise it sends an analytics event that records the current time, the expiry time and the
 * last update time.
 */
package o;

import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;

import java.util.Date;
import java.util.Map;

import jmjou.jmjou_2;

import rmqfk.qwsnv_2;
import rmqfk.uauho;

import wlgrx.zihjx_2;

public final class SdkConfigSync {

    // Refreshes the SDK config once it has expired, otherwise only reports that no refresh was needed.
    public static final void syncSdkConfig() throws PhonePeInitException {
        // A failed lookup here is not caught and leaves the method as PhonePeInitException.
        jmjou_2 objectFactory = PhonePe.getObjectFactory();
        SdkConfigStore context = (SdkConfigStore) objectFactory.$values(SdkConfigStore.class);
        // A missing expiry reads as 0, so any current time is later and a refresh is started.
        long serverRemainingTime = context.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0);
        long currTimeMS = System.currentTimeMillis();
        boolean sdkConfigExpired = (currTimeMS > serverRemainingTime);
        if (sdkConfigExpired) {
            SdkLogger.log("checkAvailability", "Starting syncSDKConfig call");
            SdkConfigInitializer sdkConfigInitializer = (SdkConfigInitializer) objectFactory.$values(SdkConfigInitializer.class);
            zihjx_2 sessionInfo = null;
            uauho userInfo = null;
            try {
                userInfo = PhonePe.getObjectFactory().$values(uauho.class);
            } catch (PhonePeInitException e) {
                // left null when the SDK is not initialised
            }
            try {
                sessionInfo = PhonePe.getObjectFactory().$values(zihjx_2.class);
            } catch (PhonePeInitException e) {
                // left null when the SDK is not initialised
            }
            // The fetch goes ahead even when either lookup failed and passed null.
            sdkConfigInitializer.fetchConfig(
                    userInfo,
                    sessionInfo,
                    new SdkConfigEventHandler(objectFactory, context));
        } else {
            SdkLogger.log("PhonePe", "SDK Config refresh not required");
            // lastUpdateTime is the expiry minus the validity length. For example, valid till
            // 1,000,000 ms and valid for 600,000 ms give 400,000 ms. A missing validity of 0 makes
            // it equal the expiry.
            Map<String, Object> params = MapUtils.mapOf(new kotlin.Pair[]{
                    Pairs.of("currentTime",
                            new java.util.Date(System.currentTimeMillis())),
                    Pairs.of("expiresAt",
                            new java.util.Date(context.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0))),
                    Pairs.of("lastUpdateTime",
                            new java.util.Date(context.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0)
                                    - context.storage.getPreferences().getLong("sdk_config_valid_for_ms", 0)))});
            AnalyticsManager dcc =
                    (AnalyticsManager) PhonePe.getObjectFactory().$values(AnalyticsManager.class);
            qwsnv_2 event = dcc.createEvent("SDK_SYNC_CONFIG_NOT_REQUIRED");
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    event.Instrument(entry.getKey(), entry.getValue());
                }
            }
            dcc.sendEvent(event);
        }
    }
}
