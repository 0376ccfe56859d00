package so.plotline.insights.Network;

import o.getExitTransition;
import o.getViewLifecycleOwnerLiveData;
import o.isInBackStack;
import o.isRemoving;
import o.noteStateNotSaved;
import o.onCreateAnimation;
import o.onMultiWindowModeChanged;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * HTTP API of the SDK backend
 */
public interface PlotlineApi {

    @noteStateNotSaved(valueOf = "/sdk/init")
    getExitTransition<ResponseBody> initSdk(
        @isRemoving(InstrumentAction = "api-key") String apiKey,
        @isRemoving(InstrumentAction = "ref-id") String refId,
        @isRemoving(InstrumentAction = "locale") String locale,
        @isRemoving(InstrumentAction = "sdk") String sdk,
        @isRemoving(InstrumentAction = "platform") String platform,
        @isRemoving(InstrumentAction = "app-version") String appVersion,
        @isRemoving(InstrumentAction = "test-user") String userToken,
        @getViewLifecycleOwnerLiveData String body
    );

    /**
     * Same argument list as initSdk, plus the Content-Type annotation shared by every later JSON
     * method.
     */
    @isInBackStack(Instrument = "Content-Type: application/json")
    @noteStateNotSaved(valueOf = "/sdk/page/register")
    getExitTransition<ResponseBody> registerPage(
        @isRemoving(InstrumentAction = "api-key") String apiKey,
        @isRemoving(InstrumentAction = "ref-id") String refId,
        @isRemoving(InstrumentAction = "locale") String locale,
        @isRemoving(InstrumentAction = "sdk") String sdk,
        @isRemoving(InstrumentAction = "platform") String platform,
        @isRemoving(InstrumentAction = "app-version") String appVersion,
        @isRemoving(InstrumentAction = "test-user") String userToken,
        @getViewLifecycleOwnerLiveData String body
    );

    /**
     * Path is /sdk/event/register. Do not confuse it with trackEvent, which posts to
     * /sdk/event/track with the same arguments.
     */
    @isInBackStack(Instrument = "Content-Type: application/json")
    @noteStateNotSaved(valueOf = "/sdk/event/register")
    getExitTransition<ResponseBody> registerEvent(
        @isRemoving(InstrumentAction = "api-key") String apiKey,
        @isRemoving(InstrumentAction = "ref-id") String refId,
        @isRemoving(InstrumentAction = "locale") String locale,
        @isRemoving(InstrumentAction = "sdk") String sdk,
        @isRemoving(InstrumentAction = "platform") String platform,
        @isRemoving(InstrumentAction = "app-version") String appVersion,
        @isRemoving(InstrumentAction = "test-user") String userToken,
        @getViewLifecycleOwnerLiveData String body
    );

    @isInBackStack(Instrument = "Content-Type: application/json")
    @noteStateNotSaved(valueOf = "/sdk/attribute/register")
    getExitTransition<ResponseBody> registerAttribute(
        @isRemoving(InstrumentAction = "api-key") String apiKey,
        @isRemoving(InstrumentAction = "ref-id") String refId,
        @isRemoving(InstrumentAction = "locale") String locale,
        @isRemoving(InstrumentAction = "sdk") String sdk,
        @isRemoving(InstrumentAction = "platform") String platform,
        @isRemoving(InstrumentAction = "app-version") String appVersion,
        @isRemoving(InstrumentAction = "test-user") String userToken,
        @getViewLifecycleOwnerLiveData String body
    );

    /**
     * Only the path string separates this from the other JSON methods, so a wrong path still
     * compiles.
     */
    @isInBackStack(Instrument = "Content-Type: application/json")
    @noteStateNotSaved(valueOf = "/sdk/save-response")
    getExitTransition<ResponseBody> saveResponse(
        @isRemoving(InstrumentAction = "api-key") String apiKey,
        @isRemoving(InstrumentAction = "ref-id") String refId,
        @isRemoving(InstrumentAction = "locale") String locale,
        @isRemoving(InstrumentAction = "sdk") String sdk,
        @isRemoving(InstrumentAction = "platform") String platform,
        @isRemoving(InstrumentAction = "app-version") String appVersion,
        @isRemoving(InstrumentAction = "test-user") String userToken,
        @getViewLifecycleOwnerLiveData String body
    );

    @isInBackStack(Instrument = "Content-Type: application/json")
    @noteStateNotSaved(valueOf = "/sdk/campaign/trigger")
    getExitTransition<ResponseBody> triggerCampaign(
        @isRemoving(InstrumentAction = "api-key") String apiKey,
        @isRemoving(InstrumentAction = "ref-id") String refId,
        @isRemoving(InstrumentAction = "locale") String locale,
        @isRemoving(InstrumentAction = "sdk") String sdk,
        @isRemoving(InstrumentAction = "platform") String platform,
        @isRemoving(InstrumentAction = "app-version") String appVersion,
        @isRemoving(InstrumentAction = "test-user") String userToken,
        @getViewLifecycleOwnerLiveData String body
    );

    @isInBackStack(Instrument = "Content-Type: application/json")
    @noteStateNotSaved(valueOf = "/sdk/flow/save-action")
    getExitTransition<ResponseBody> saveFlowAction(
        @isRemoving(InstrumentAction = "api-key") String apiKey,
        @isRemoving(InstrumentAction = "ref-id") String refId,
        @isRemoving(InstrumentAction = "locale") String locale,
        @isRemoving(InstrumentAction = "sdk") String sdk,
        @isRemoving(InstrumentAction = "platform") String platform,
        @isRemoving(InstrumentAction = "app-version") String appVersion,
        @isRemoving(InstrumentAction = "test-user") String userToken,
        @getViewLifecycleOwnerLiveData String body
    );

    /**
     * Same argument list as registerEvent; only the path differs.
     */
    @isInBackStack(Instrument = "Content-Type: application/json")
    @noteStateNotSaved(valueOf = "/sdk/event/track")
    getExitTransition<ResponseBody> trackEvent(
        @isRemoving(InstrumentAction = "api-key") String apiKey,
        @isRemoving(InstrumentAction = "ref-id") String refId,
        @isRemoving(InstrumentAction = "locale") String locale,
        @isRemoving(InstrumentAction = "sdk") String sdk,
        @isRemoving(InstrumentAction = "platform") String platform,
        @isRemoving(InstrumentAction = "app-version") String appVersion,
        @isRemoving(InstrumentAction = "test-user") String userToken,
        @getViewLifecycleOwnerLiveData String body
    );

    /**
     * The only method with no fixed path and none of the seven identity values. Its target is the
     * url argument, and its body is a RequestBody rather than a String.
     */
    @onCreateAnimation
    getExitTransition<ResponseBody> uploadFile(
        @onMultiWindowModeChanged String url,
        @getViewLifecycleOwnerLiveData RequestBody file
    );

    // CALL this to get an upload URL
    @isInBackStack(Instrument = "Content-Type: application/json")
    @noteStateNotSaved(valueOf = "/sdk/page/get-upload-url")
    getExitTransition<ResponseBody> getUploadUrl(
            @isRemoving(InstrumentAction = "api-key") String apiKey,
            @isRemoving(InstrumentAction = "ref-id") String refId,
            @isRemoving(InstrumentAction = "locale") String locale,
            @isRemoving(InstrumentAction = "sdk") String sdk,
            @isRemoving(InstrumentAction = "platform") String platform,
            @isRemoving(InstrumentAction = "app-version") String appVersion,
            @isRemoving(InstrumentAction = "test-user") String userToken,
            @isRemoving(InstrumentAction = "test-user-token") String testUserToken,
            @getViewLifecycleOwnerLiveData String body
    );

}
