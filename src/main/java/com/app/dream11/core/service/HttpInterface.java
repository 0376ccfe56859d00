/*
 * Declares Retrofit endpoints for game lists, cache and client configuration, experiments, app
 * init, server time and token refresh. Most return an RxJava Single that makes the request when
 * subscribed and emits the parsed body or an error. updateToken instead returns a Call with the
 * raw body, which the caller executes or enqueues.
 */
package com.app.dream11.core.service;

import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.ServerTimeResponse;
import com.app.dream11.model.TokenRequest;

import java.util.List;
import java.util.Map;

import common.DRSExperimentsRequest;
import common.DRSExperimentsResponse;

import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import okhttp3.ResponseBody;

public interface HttpInterface {
    @GET("/games")
    Single<List<GameConfig>> games(@Query("country") int i);

    @GET("/apicacheconfiguration")
    Single<APICategoryResponse> getAPICacheConfiguration();

    @GET("/configData")
    Single<ClientConfigResponse> getClientConfigData(@QueryMap Map<String, Object> map);

    /**
     * Unlike the paths that start with a slash, this relative path resolves against the base URL's
     * path.
     */
    @POST("user/experiments")
    Single<DRSExperimentsResponse> getDRSExperiments(@Body DRSExperimentsRequest dRSExperimentsRequest);

    @GET("/init/v3")
    Single<AppInit> init();

    @GET("/timestamp")
    Single<ServerTimeResponse> serverTime();

    @POST("/refreshToken")
    Call<ResponseBody> updateToken(@Body TokenRequest tokenRequest);
}
