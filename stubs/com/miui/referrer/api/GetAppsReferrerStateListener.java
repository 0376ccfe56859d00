// Stand-in for the listener interface of the Xiaomi store's install-referrer library (not served), which
// the AppsFlyer SDK names for that store's referrer: the JVM's verifier loads it with the SDK's start-up.
// The library's client is not here, so the SDK finds the store's referrer absent and never calls it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
