package com.dream.sports.events.filters;

/**
 * The places the plug-in event module sends an event to (app.DestinationCodes gives each its
 * two-letter code); IN_HOUSE is the app's own event service.
 */
public enum EventDestinations {
    IN_HOUSE,
    SEGMENT,
    APPSFLYER,
    FIREBASE,
    FIREBASE_CRASHLYTICS,
    CLEVERTAP,
    IXTELIN,
    APPTIMIZE,
    DATADOG
}
