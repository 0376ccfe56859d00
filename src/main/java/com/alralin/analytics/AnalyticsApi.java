package com.alralin.analytics;

import shared.EventCall;
import shared.EventData;
import shared.Payload;
import shared.Route;

/**
 * Sends one analytics event to /contentListener. The call carries no response body.
 */
public interface AnalyticsApi {
   @Route("/contentListener")
    EventCall<Void> trackEvent(@Payload EventData eventData);
}
