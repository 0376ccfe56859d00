/*
 * Retrofit service with one call that POSTs an EventBatch as the request body to /contentListener
 * and expects no response body.
 */
package com.alralin.analytics;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsApi {
   @POST("/contentListener")
    Call<Void> trackEvent(@Body EventBatch eventData);
}
