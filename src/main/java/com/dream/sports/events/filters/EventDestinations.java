package com.dream.sports.events.filters;

/**
 * The places an event of the events pipeline can be sent to (o/Event's destinations; app/DestinationCodes
 * reads them from their two-letter codes). IN_HOUSE is the app's own event service.
 */
public enum EventDestinations {
    IN_HOUSE,
    IXTELIN,
    APPSFLYER,
    APPTIMIZE,
    FIREBASE,
    FIREBASE_CRASHLYTICS,
    CLEVERTAP,
    DATADOG,
    SEGMENT
}
