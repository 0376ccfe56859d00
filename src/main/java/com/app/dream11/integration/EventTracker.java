package com.app.dream11.integration;

/**
 * The places an analytics event can be sent to; IN_HOUSE is the app's own event service.
 */
public enum EventTracker {
    IN_HOUSE,
    IXTELIN,
    APPSFLYER,
    FIREBASE,
    FIREBASE_CRASHLYTICS,
    CLEVERTAP,
    PLOTLINE;

    /** The feature flag that a destination's events wait for; none of these waits for one. */
    public String getFeatureFlag() {
        return null;
    }
}
