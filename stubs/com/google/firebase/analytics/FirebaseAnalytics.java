package com.google.firebase.analytics;

import java.util.UUID;

/**
 * Stand-in for Firebase Analytics (the measurement SDK is not served): only what o.AnalyticsCallable
 * calls, the measurement client behind an instance (zza) and its app instance id (zzl), an id made
 * once an instance; nothing is measured or sent.
 */
public final class FirebaseAnalytics {
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseAnalytics zza(FirebaseAnalytics analytics) {
        return analytics;
    }

    public String zzl() {
        return appInstanceId;
    }
}
