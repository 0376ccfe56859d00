package com.app.dream11.react;

import shared.ApiCall;
import shared.DrsExperimentMocks;
import shared.GetRequest;
import shared.MockFlagsResponse;
import shared.RequestHeaders;
import shared.UrlQuery;

public interface MobitoApi {
  /**
   * Only this call sends the OSName header. All three calls pass the device id as a query
   * parameter.
   */
  @RequestHeaders(value = "OSName:Android")
  @GetRequest(value = "mock/getFeatureFlagMocks")
  ApiCall<MockFlagsResponse> getMobitoFeatureFlag(
      @UrlQuery(value = "deviceId") String deviceId);

  @GetRequest(value = "mock/getDRSExperimentMocks")
  ApiCall<DrsExperimentMocks> getDRSExperimentMocks(
      @UrlQuery(value = "deviceId") String deviceId);

  @GetRequest(value = "/sendbird")
  ApiCall<MockFlagsResponse> getSendbirdMocks(
      @UrlQuery(value = "deviceId") String deviceId);
}
