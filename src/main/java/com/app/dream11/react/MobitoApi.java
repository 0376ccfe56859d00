/*
 * Retrofit interface with three GET calls, each taking a deviceId query parameter. Only the first
 * sends the fixed OSName header.
 */
package com.app.dream11.react;

import retrofit2.Call;
import shared.DrsExperimentMocks;
import retrofit2.http.GET;
import shared.MockFlagsResponse;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MobitoApi {
  @Headers(value = "OSName:Android")
  @GET(value = "mock/getFeatureFlagMocks")
  Call<MockFlagsResponse> getMobitoFeatureFlag(
      @Query(value = "deviceId") String deviceId);

  @GET(value = "mock/getDRSExperimentMocks")
  Call<DrsExperimentMocks> getDRSExperimentMocks(
      @Query(value = "deviceId") String deviceId);

  /**
   * The leading slash makes Retrofit resolve this path from the host root instead of under the
   * base URL's path.
   */
  @GET(value = "/sendbird")
  Call<MockFlagsResponse> getSendbirdMocks(
      @Query(value = "deviceId") String deviceId);
}
