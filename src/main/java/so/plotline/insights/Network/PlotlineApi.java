/*
 * Declares the Retrofit calls the SDK makes to its backend. There are eight POST endpoints under
 * /sdk that send the same seven identifying headers with a String body. getUploadUrl is the only
 * call that adds a test-user-token header next to test-user, and a bare PUT sends a file to any
 * URL. Every method returns an unexecuted Call<ResponseBody>, so the caller chooses execute or
 * enqueue and must read and close the raw body itself; no response is parsed here.
 */
package so.plotline.insights.Network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * HTTP API of the SDK backend
 */
public interface PlotlineApi {

    @POST("/sdk/init")
    Call<ResponseBody> initSdk(
        @Header("api-key") String apiKey,
        @Header("ref-id") String refId,
        @Header("locale") String locale,
        @Header("sdk") String sdk,
        @Header("platform") String platform,
        @Header("app-version") String appVersion,
        @Header("test-user") String userToken,
        @Body String body
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/page/register")
    Call<ResponseBody> registerPage(
        @Header("api-key") String apiKey,
        @Header("ref-id") String refId,
        @Header("locale") String locale,
        @Header("sdk") String sdk,
        @Header("platform") String platform,
        @Header("app-version") String appVersion,
        @Header("test-user") String userToken,
        @Body String body
    );

    /**
     * registerEvent and trackEvent take identical headers and body and differ only in their path.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/event/register")
    Call<ResponseBody> registerEvent(
        @Header("api-key") String apiKey,
        @Header("ref-id") String refId,
        @Header("locale") String locale,
        @Header("sdk") String sdk,
        @Header("platform") String platform,
        @Header("app-version") String appVersion,
        @Header("test-user") String userToken,
        @Body String body
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/attribute/register")
    Call<ResponseBody> registerAttribute(
        @Header("api-key") String apiKey,
        @Header("ref-id") String refId,
        @Header("locale") String locale,
        @Header("sdk") String sdk,
        @Header("platform") String platform,
        @Header("app-version") String appVersion,
        @Header("test-user") String userToken,
        @Body String body
    );

    /**
     * saveResponse has the same signature as its neighbours, so only the path decides which
     * backend handler receives the body.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/save-response")
    Call<ResponseBody> saveResponse(
        @Header("api-key") String apiKey,
        @Header("ref-id") String refId,
        @Header("locale") String locale,
        @Header("sdk") String sdk,
        @Header("platform") String platform,
        @Header("app-version") String appVersion,
        @Header("test-user") String userToken,
        @Body String body
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/campaign/trigger")
    Call<ResponseBody> triggerCampaign(
        @Header("api-key") String apiKey,
        @Header("ref-id") String refId,
        @Header("locale") String locale,
        @Header("sdk") String sdk,
        @Header("platform") String platform,
        @Header("app-version") String appVersion,
        @Header("test-user") String userToken,
        @Body String body
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/flow/save-action")
    Call<ResponseBody> saveFlowAction(
        @Header("api-key") String apiKey,
        @Header("ref-id") String refId,
        @Header("locale") String locale,
        @Header("sdk") String sdk,
        @Header("platform") String platform,
        @Header("app-version") String appVersion,
        @Header("test-user") String userToken,
        @Body String body
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/event/track")
    Call<ResponseBody> trackEvent(
        @Header("api-key") String apiKey,
        @Header("ref-id") String refId,
        @Header("locale") String locale,
        @Header("sdk") String sdk,
        @Header("platform") String platform,
        @Header("app-version") String appVersion,
        @Header("test-user") String userToken,
        @Body String body
    );

    @PUT
    Call<ResponseBody> uploadFile(
        @Url String url,
        @Body RequestBody file
    );

    // CALL this to get an upload URL
    @Headers("Content-Type: application/json")
    @POST("/sdk/page/get-upload-url")
    Call<ResponseBody> getUploadUrl(
            @Header("api-key") String apiKey,
            @Header("ref-id") String refId,
            @Header("locale") String locale,
            @Header("sdk") String sdk,
            @Header("platform") String platform,
            @Header("app-version") String appVersion,
            @Header("test-user") String userToken,
            @Header("test-user-token") String testUserToken,
            @Body String body
    );

}
