/*
 * Acts as a shared facade that feature code uses to reach preferences, remote config, game
 * configs, event tracking, string resources and blocking file uploads, mostly by delegating to
 * services obtained once in the constructor. Its main logic of its own maps a Throwable to an
 * ErrorFeatureResponse. A parsed ErrorModel is matched first by message code, then by HTTP code,
 * against policies loaded lazily from errorpolicy.json into a static per-endpoint map. Two
 * PublishSubjects relay flow-state and feature updates to subscribers. The login-selection flag
 * and the error policies are static, so every instance shares them.
 */
package o;

import android.net.Uri;

import com.app.dream11.core.ApiErrorPolicy;
import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.core.ErrorPolicies;
import com.app.dream11.dream11.DreamApplication;

import common.LocaleManager;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.DefaultErrorMessage;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.StateErrorMessage;
import com.app.dream11.utils.NameValuePair;
import com.app.dream11.utils.Strings;

import app.TrackingEvent;
import common.Database;
import common.EventService;
import shared.ErrorFeatureResponse;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import io.reactivex.Observable;
import com.app.dream11Pro.R;

public class AppDataManager {
    public static final String ALL = "ALL";
    /**
     * Loaded from errorpolicy.json on the first getErrorPolicies call and kept for the life of the
     * process; because it is static, a later instance reuses it rather than reloading.
     */
    private static ErrorPolicies errorPolicies;
    /**
     * Held only in memory and shared by all instances, so it is false again after a process
     * restart, unlike the onboarding flag kept in preferences.
     */
    private static boolean isUserFromLoginSelection;
    public static String PREF_IS_SYNCED = "pref_is_synced";
    /**
     * Maps each policy's apiUrl to its policies in load order. It is filled by prepareApiPolicyMap
     * when errorPolicies first loads and read by getApplicableErrorPoliciesForApi, so it stays
     * empty until that load has happened.
     */
    private static Map<String, List<ApiErrorPolicy>> apiErrorPolicies = new HashMap<>();
    private final EventService eventService;
    private final GameConfigManager gameConfigService;
    /**
     * A PublishSubject replays nothing, so a subscriber sees only the flow states emitted after it
     * subscribes.
     */
    private PublishSubject<FlowState> flowStatePublishSubject = PublishSubject.create();
    protected FeatureLogger logger = new FeatureLogger(this);
    protected final Database database;
    /**
     * Fed by postFeatureUpdate; as with the flow-state subject, a late subscriber misses earlier
     * updates.
     */
    private PublishSubject<FeatureUpdate> featureUpdatePublishSubject = PublishSubject.create();
    /**
     * Endpoint-to-message table from ApiErrorMessages, used by getErrorFeatureResponse to replace
     * the message for 5xx responses from listed endpoints.
     */
    private HashMap<String, String> errorMessages;
    public IAppDataProvider dataProvider;

    public PlatformServices platformServices;

    public ServiceProvider serviceProvider;

    /**
     * The database comes from the data provider's device, while the platform, game-config and
     * event services come from the service provider; most later methods use these fields directly,
     * so both providers must supply them.
     */
    public AppDataManager(IAppDataProvider iAppDataProvider, ServiceProvider floatProvider) {
        ApiErrorMessages apiErrorMessages = ApiErrorMessages.INSTANCE;
        errorMessages = ApiErrorMessages.getMessages();
        this.dataProvider = iAppDataProvider;
        this.serviceProvider = floatProvider;
        this.database = iAppDataProvider.getDevice().getDatabase();
        this.platformServices = floatProvider.getPlatformServices();
        this.gameConfigService = floatProvider.getGameConfigService();
        this.eventService = floatProvider.getEventService();
    }

    /**
     * Sends the content behind a content Uri as an HTTP PUT on a new OkHttpClient with 120-second
     * connect, read and write timeouts, and execute() blocks the calling thread until a response
     * or timeout. Returns true only for a 2xx status, and exceptions from the call give false. The
     * body and request are built before the try, so errors there propagate to the caller.
     */
    public Boolean uploadFileViaUri(Uri file, String url) {
        RequestBody requestBody = CommonUtils.requestBodyFromUri(DreamApplication.Instrument(), file);
        Request request = new Request.Builder().url(url).put(requestBody).build();
        OkHttpClient putFileClient = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        boolean putSuccess;
        Response putResponse;
        try {
            putResponse = putFileClient.newCall(request).execute();
            putSuccess = putResponse.isSuccessful();
            // The response is closed as soon as its status is read, which releases the connection;
            // the body is never read.
            putResponse.close();
        } catch (Exception e) {
            return false;
        }
        return putSuccess;

    }
    /**
     * Does the same PUT as uploadFileViaUri but builds the body from the file's path; the same
     * timeouts, blocking and 2xx-only rule apply.
     */
    public Boolean uploadFile(File file, String url) {
        RequestBody requestBody = CommonUtils.requestBodyFromPath(file.getPath());
        Request request = new Request.Builder().url(url).put(requestBody).build();
        OkHttpClient putFileClient = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        boolean putSuccess;
        Response putResponse;
        try {
            putResponse = putFileClient.newCall(request).execute();
            putSuccess = putResponse.isSuccessful();
            putResponse.close();
        } catch (Exception e) {
            return false;
        }
        return putSuccess;

    }

    public Observable<FlowState> subcribeFlowStateChange() {
        return flowStatePublishSubject;
    }

    /**
     * Returns "RafOnb" while onboarding is active and "LaunchScreen" when the login-selection flag
     * is set; that check runs second, so it wins when both hold. With neither, the result stays
     * empty.
     */
    public String getUserFlowValue() {
        String a = "";
        if (isOnBoarding()) {
            a = "RafOnb";
        }
        if (isUserFromLoginSelection()) {
            a = "LaunchScreen";
        }
        return a;
    }

    /**
     * The remote switch disable_onboarding overrides the stored preference: when it is true this
     * returns false whatever setIsOnBoarding stored. The preference reads as false if it was never
     * written.
     */
    public boolean isOnBoarding() {
        if (this.serviceProvider.getRemoteConfig().getBoolean("disable_onboarding")) {
            return false;
        } else {
            return this.database.getPreferences().getBoolean("shouldShowOnboarding", false);
        }
    }

    public void setIsOnBoarding(boolean showOnboarding) {
        this.database.getPreferences().putBoolean("shouldShowOnboarding", showOnboarding);
    }

    public boolean isUserFromLoginSelection() {
        return isUserFromLoginSelection;
    }

    public void setIsUserFromLoginSelection(boolean fromLoginSelection) {
        isUserFromLoginSelection = fromLoginSelection;
    }

    public GameConfig getActiveGameConfig() {
        return this.gameConfigService.getSelectedGame();
    }

    @Deprecated
    public Observable<GameConfig> getActiveGameConfigs() {
        // Runs again for each subscription, so the selected game is read at subscribe time. It
        // emits the game once and completes, or logs to the data highway and errors when no game
        // is selected.
        return Observable.create((EventStreamSource<GameConfig>) emitter -> {
            GameConfig activeGameConfig = gameConfigService.getSelectedGame();
            if (activeGameConfig != null) {
                emitter.onNext(activeGameConfig);
                emitter.onComplete();
            } else {
                Exception customException = new Exception("getActiveGameConfig is null");
                pushLogsDataHighway("BaseFeature", "getActiveGameConfig is null");
                emitter.onError(customException);
            }
        });
    }

    /**
     * Counts as logged in only when both the auth token and the session token are non-empty; one
     * empty token is enough to count as logged out.
     */
    public boolean isUserLoggedIn() {
        Preferences message2 = this.database.getPreferences();
        boolean isEmpty = CommonUtils.isEmpty(message2.getAuthToken());
        boolean isEmpty2 = CommonUtils.isEmpty(message2.getSessionToken());
        if (isEmpty || isEmpty2) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isMobileNumberVerified() {
        return this.database.getPreferences().getBoolean("is_mobile_number_phone_verified", false);
    }

    @Deprecated
    protected Observable<GameConfig> getActiveGameObservable() {
        return getActiveGameConfigs();
    }

    /**
     * Returns null unless url and jSONObject are non-null and url contains "utm". Any exception
     * while parsing also yields null. Missing utm keys become empty strings through optString.
     */
    public NewEvents getLandingSourceEvent(String url, boolean isLoggedIn, JSONObject jSONObject) {
        try {
            Uri parse = Uri.parse(url);
            if (jSONObject == null || url == null || !url.contains("utm")) {
                return null;
            }
            NewEvents customEvent = new NewEvents("Campaign Landing", EventCategory.UNKNOWN);
            customEvent.addProperty("landingSource", jSONObject.optString("utm_source"));
            customEvent.addProperty("landingMedium", jSONObject.optString("utm_medium"));
            customEvent.addProperty("landingContent", jSONObject.optString("utm_content"));
            customEvent.addProperty("landindCampaign", jSONObject.optString("utm_campaign"));
            customEvent.addProperty("landingTerm", jSONObject.optString("utm_term"));
            customEvent.addProperty("landingRefId", jSONObject.optString("utm_ref"));
            customEvent.addProperty("additionalInfo", url);
            // landingPage holds only the path of the url, while additionalInfo above carries the
            // full url with its query.
            customEvent.addProperty("landingPage", parse.getPath());
            customEvent.addProperty("isLoggedIn", Boolean.valueOf(isLoggedIn));
            return customEvent;
        } catch (Exception e) {
            return null;
        }
    }

    public String getStringById(int i, Object... objArr) {
        return this.platformServices.getString(i, objArr);
    }

    public String getStringById(int i) {
        return this.platformServices.getString(i);
    }

    public ErrorModel getDefaultErrorModel() {
        return new ErrorModel(Strings.DefaultError.get(this));
    }

    /**
     * Resolves a Throwable in four steps. The error's endpoint selects the candidate policies. A
     * message-code match is tried first and an HTTP-code match is the fallback. With no match,
     * getErrorFeatureResponse falls back to the error model's own message.
     */
    public ErrorFeatureResponse mapError(Throwable th) {
        // Called for its side effect: on first use it loads the policy file and builds
        // apiErrorPolicies, without which the lookups below would find no policies.
        getErrorPolicies();
        ErrorModel errorModel = getErrorModel(th);
        List<ApiErrorPolicy> applicableErrorPoliciesForApi = getApplicableErrorPoliciesForApi(errorModel.getError().getApiEndPoint());
        ApiErrorPolicy errorPolicyForMsgCode = getErrorPolicyForMsgCode(applicableErrorPoliciesForApi, errorModel.getError().getMsgCode());
        if (errorPolicyForMsgCode == null) {
            errorPolicyForMsgCode = getErrorPolicyForHttpCode(applicableErrorPoliciesForApi, errorModel.getError().getHttpCode());
        }
        return getErrorFeatureResponse(errorPolicyForMsgCode, errorModel);
    }

    public Observable<FeatureUpdate> subscribeFeatureUpdate() {
        return this.featureUpdatePublishSubject;
    }

    public void postFeatureUpdate(FeatureUpdate featureUpdate) {
        this.featureUpdatePublishSubject.onNext(featureUpdate);
    }

    public int getUserId() {
        return this.database.getPreferences().getInt("user_id", 0);
    }

    public String getUserTeamName() {
        return this.database.getPreferences().getString("team_name", "");
    }

    /**
     * Groups each policy under its apiUrl and skips policies whose url is empty, so a url shared
     * by several policies keeps them in file order. Policies whose apiUrl equals ALL form the
     * catch-all list.
     */
    private void prepareApiPolicyMap() {
        if (errorPolicies != null && errorPolicies.getApiErrorPolicies() != null) {
            for (ApiErrorPolicy next : errorPolicies.getApiErrorPolicies()) {
                if (!CommonUtils.isEmpty(next.getApiUrl())) {
                    if (apiErrorPolicies.containsKey(next.getApiUrl())) {
                        apiErrorPolicies.get(next.getApiUrl()).add(next);
                    } else {
                        List<ApiErrorPolicy> arrayList = new ArrayList<>();
                        arrayList.add(next);
                        apiErrorPolicies.put(next.getApiUrl(), arrayList);
                    }
                }
            }
        }
    }

    /**
     * Loads the policy file once through the database and builds the endpoint map right after. If
     * the load yields null, errorPolicies stays null and the next call tries again.
     */
    private ErrorPolicies getErrorPolicies() {
        if (errorPolicies == null) {
            errorPolicies = this.database.loadJson("errorpolicy.json", ErrorPolicies.class);
            prepareApiPolicyMap();
        }
        return errorPolicies;
    }

    public ErrorModel getErrorModel(Throwable th) {
        return ErrorParser.getInstance().parse(th);
    }

    /**
     * Candidates are the policies of the first map key, in HashMap iteration order, that occurs
     * inside the lowercased endpoint, followed by every ALL policy. The lookups take the first
     * match front to back, so endpoint-specific policies win over catch-all ones. For example,
     * "/API/Contest/join" becomes "/api/contest/join" and matches a key "contest"; a key
     * containing uppercase letters can never match.
     */
    private List<ApiErrorPolicy> getApplicableErrorPoliciesForApi(String endpoint) {
        List<ApiErrorPolicy> arrayList = new ArrayList<>();
        // A null endpoint becomes an empty string so the contains test below cannot throw.
        if (endpoint == null) {
            endpoint = "";
        }
        String matchedKey = "";
        if (apiErrorPolicies != null) {
            Iterator<String> it = apiErrorPolicies.keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String next = it.next();
                if (endpoint.toLowerCase().contains(next)) {
                    matchedKey = next;
                    break;
                }
            }
            if (apiErrorPolicies.containsKey(matchedKey)) {
                arrayList.addAll(apiErrorPolicies.get(matchedKey));
            }
            if (apiErrorPolicies.containsKey(ALL)) {
                arrayList.addAll(apiErrorPolicies.get(ALL));
            }
        }
        return arrayList;
    }

    /**
     * Returns the first policy whose msgCode equals the error's code, ignoring case. An empty list
     * or empty code gives null, which sends mapError on to the HTTP-code lookup.
     */
    private ApiErrorPolicy getErrorPolicyForMsgCode(List<ApiErrorPolicy> list, String str) {
        if (CommonUtils.isNotEmpty(list) && !CommonUtils.isEmpty(str)) {
            for (ApiErrorPolicy next : list) {
                if (str.equalsIgnoreCase(next.getMsgCode())) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first policy whose inclusive code range holds the status and whose msgCode is
     * empty or "ALL" in any case. For 503, a 500–599 policy with msgCode "all" is returned, while
     * a 500–599 policy with any other message code is passed over.
     */
    private ApiErrorPolicy getErrorPolicyForHttpCode(List<ApiErrorPolicy> list, int i) {
        if (!CommonUtils.isNotEmpty(list)) {
            return null;
        }
        for (ApiErrorPolicy next : list) {
            if (next.getCodeRange().getLowerBound() <= i && next.getCodeRange().getUpperBound() >= i) {
                String msgCode = next.getMsgCode();
                // policies bound to a specific message code are matched elsewhere
                if (!(msgCode == null || msgCode.isEmpty())) {
                    if (!msgCode.equalsIgnoreCase("ALL")) {
                        continue;
                    }
                }
                return next;
            }
        }
        return null;
    }


    /**
     * With a policy, the message is the policy file's default for that action and HTTP code, or
     * else one built from the error model, and the action comes from the policy. Without a policy,
     * the error model's own message is shown. With a null error model, no message is built, so the
     * generic string resource below is used.
     */
    private ErrorFeatureResponse getErrorFeatureResponse(ApiErrorPolicy apiErrorPolicy, ErrorModel errorModel) {
        ErrorFeatureResponse errorFeatureResponse = new ErrorFeatureResponse();
        ErrorMessage errorMessage = null;
        if (apiErrorPolicy == null || errorModel == null) {
            if (errorModel != null) {
                errorMessage = ErrorMessage.createFromErrorModel(errorModel);
                errorFeatureResponse.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
            }
        } else {
            errorMessage = getDefaultErrorMessage(errorModel, apiErrorPolicy.getActionEnum());
            if (errorMessage == null) {
                errorMessage = ErrorMessage.createFromErrorModel(errorModel);
            }
            errorFeatureResponse.setPolicyApplied(true);
            errorFeatureResponse.setAction(apiErrorPolicy.getActionEnum());
        }
        if (errorMessage == null) {
            // fallback error message string resource
            errorMessage = new ErrorMessage("", this.dataProvider.getDevice().getContext().getString(R.string.error_something_wrong));
            errorFeatureResponse.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        }
        if (!(errorModel == null || errorModel.getError() == null)) {
            errorFeatureResponse.setApiEndPoint(errorModel.getError().getApiEndPoint());
            errorFeatureResponse.setHttpCode(errorModel.getError().getHttpCode());
        }
        // For a status from 500 to 599 from an endpoint listed in errorMessages, the table's text
        // replaces whatever message was chosen above, while the action is kept. A 502 from a
        // listed endpoint shows its table entry; a 404 from the same endpoint keeps the earlier
        // message.
        if (errorModel != null && errorModel.getError() != null && !(errorModel.getError().getApiEndPoint() == null || errorModel.getError().getApiEndPoint().isEmpty() || !this.errorMessages.containsKey(errorModel.getError().getApiEndPoint()) || errorModel.getError().getHttpCode() < 500 || errorModel.getError().getHttpCode() > 599)) {
            errorMessage = new ErrorMessage("", this.errorMessages.get(errorModel.getError().getApiEndPoint()));
        }
        errorFeatureResponse.setErrorMessage(errorMessage);
        return errorFeatureResponse;
    }

    /**
     * Scans the default messages whose code range holds the error's HTTP code and picks a message
     * whose action list contains the given action. The break leaves only the innermost loop, so a
     * later matching entry replaces an earlier one and the last match is returned.
     */
    private ErrorMessage getDefaultErrorMessage(ErrorModel errorModel, ErrorActionEnum errorActionEnum) {
        ErrorPolicies errorPolicies2 = getErrorPolicies();
        ErrorMessage errorMessage = null;
        if (errorPolicies2 != null) {
            for (DefaultErrorMessage next : errorPolicies2.getDefaultMessages()) {
                if (!(next.getCodeRange() == null || next.getCodeRange().getLowerBound() > errorModel.getError().getHttpCode() || next.getCodeRange().getUpperBound() < errorModel.getError().getHttpCode())) {
                    List<StateErrorMessage> messages = next.getMessages();
                    if (messages != null) {
                        for (StateErrorMessage next2 : messages) {
                            if (next2 != null) {
                                for (ErrorActionEnum errorActionEnum2 : next2.getActionEnums()) {
                                    if (errorActionEnum2 == errorActionEnum) {
                                        errorMessage = next2.getMessage();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return errorMessage;
    }

    public void shareText(String str, String str2) {
        this.platformServices.shareText(str, str2);
    }

    /**
     * Every tracked event carries the currently selected game config.
     */
    public void trackEvent(NewEvents customEvent, EventTracker... eventTrackers) {
        this.eventService.trackEvent(customEvent, getActiveGameConfig(), Arrays.asList(eventTrackers));
    }

    public void trackEvent(TrackingEvent trackingEvent, EventTracker... eventTrackerArr) {
        this.eventService.trackEvent(trackingEvent, getActiveGameConfig(), Arrays.asList(eventTrackerArr));
    }

    public void trackCodegenEvent(NewEvents customEvent, EventTracker... eventTrackerArr) {
        this.eventService.trackCodegenEvent(customEvent, getActiveGameConfig(), Arrays.asList(eventTrackerArr));
    }

    public void setScreenName(String str, EventTracker... eventTrackerArr) {
        this.eventService.setScreenName(str);
    }

    /**
     * Compares against the stored user id, which reads as 0 when none is stored; a null database
     * gives false.
     */
    public boolean isSelfProfile(int i) {
        return this.database != null && i == this.database.getPreferences().getInt("user_id", 0);
    }

    public void setActiveGame(String str) {
        this.serviceProvider.getGameConfigService().setSelectedWlsId(str);
    }

    public GameConfig getGameByWlsId(String str) {
        return this.serviceProvider.getGameConfigService().getGameByWlsId(str);
    }

    public List<GameConfig> getGames() {
        return this.serviceProvider.getGameConfigService().getGames();
    }

    public GameConfig getGameByWlsSlug(String str) {
        return this.serviceProvider.getGameConfigService().getGameBySlug(str);
    }

    public Observable<List<GameConfig>> getGamesObservable() {
        return this.serviceProvider.getGameConfigService().fetchGames().toObservable();
    }

    public String getCurrentScreenName() {
        return this.eventService.getCurrentScreenName();
    }

    public String getActiveScreenNameForCLEvents() {
        return this.eventService.getActiveScreenNameForCLEvents();
    }

    public GameConfig getGameByGameId(String str) {
        return this.serviceProvider.getGameConfigService().getGameByGameId(str);
    }

    /**
     * Unlike isDreamTeamEnabled, getSite and getGameId call the active game directly, so they need
     * a game to be selected.
     */
    public String getSite() {
        return getActiveGameConfig().getWLSSlug();
    }

    public boolean isDreamTeamEnabled() {
        GameConfig gameConfig = getActiveGameConfig();
        if (gameConfig != null) {
            return gameConfig.isDreamTeamEnabled();
        }
        return false;
    }

    public String getGameId() {
        return getActiveGameConfig().getGameId();
    }

    /**
     * As a side effect, each call made while localisation is on applies the remote list of
     * disabled languages to the LocaleManager again.
     */
    public boolean isLocalisationEnabled() {
        boolean localisationEnabled = this.serviceProvider.getRemoteConfig().getBoolean("is_localisation_enabled");
        if (localisationEnabled) {
            LocaleManager.getInstance().applyDisabledLanguages(this.dataProvider.getDevice().getContext(), getDisabledLanguages());
        }
        return localisationEnabled;
    }

    public List<String> getDisabledLanguages() {
        return this.serviceProvider.getRemoteConfig().getObject("disabled_languages", ArrayList.class);
    }

    public boolean shouldSendBackgroundActivityEvent() {
        return this.serviceProvider.getRemoteConfig().getBoolean("should_send_bkg_activity_event");
    }

    /**
     * Splits the remote comma-separated string without trimming, so "12,15" gives ["12", "15"],
     * and returns a new mutable list.
     */
    public List<String> getBannedStateIds() {
        return new ArrayList<>(Arrays.asList(this.serviceProvider.getRemoteConfig().getString("banned_state_ids_list").split(",")));
    }

    public boolean isHaptikInitEnable() {
        return this.serviceProvider.getRemoteConfig().getBoolean("is_haptik_init_enable");
    }

    public boolean shouldRemoveNonAsciiChar() {
        return this.serviceProvider.getRemoteConfig().getBoolean("remove_unsafe_char");
    }

    /**
     * Both the remote config value and the feature flag of the same name must be true.
     */
    public boolean isRNBottomTabsEnabled() {
        return this.serviceProvider.getRemoteConfig().getBoolean("is_rn_bottom_tabs_side_drawer_enabled") && this.serviceProvider.getFeatureProvider().getFeatureFlags().isEnabled("is_rn_bottom_tabs_side_drawer_enabled");
    }

    public boolean isPhoneBookSynced() {
        return this.dataProvider.getDevice().getDatabase().getPreferences().getBoolean(PREF_IS_SYNCED, false);
    }

    /**
     * Returns the first non-null utm_source value from the stored UTM params. An exception is
     * printed and, like finding no match, yields an empty string.
     */
    public String getUtmRedirection() {
        try {
            UTMParams values = new UtmParamsRepository().getUtmParamsStore().getUtmParams();
            if (values != null) {
                for (NameValuePair next : values.getNamedValuePair()) {
                    if (next.getName().equals("utm_source") && next.getValue() != null) {
                        return next.getValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public Boolean isNotificationUnsubscribed() {
        // XOR with true negates the result, so this is true when notifications are disabled for
        // the app.
        return androidx.core.app.NotificationManagerCompat.from(this.dataProvider.getDevice().getContext()).areNotificationsEnabled() ^ true;
    }

    public Long getTokenReqCoolOffPeriodInMillis() {
        return this.serviceProvider.getRemoteConfig().getLong("token_req_cool_off_in_millis");
    }

    /**
     * Joins package name, version name, version code and signing certificate with "###" separators
     * and hashes the result through the device's sha1, so a change in any of the four changes the
     * hash.
     */
    public String getAppSHA1() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.dataProvider.getDevice().getAppPackageName());
        sb.append("###");
        sb.append(this.dataProvider.getDevice().getAppVersionName());
        sb.append("###");
        sb.append(this.dataProvider.getDevice().getAppVersionCode());
        sb.append("###");
        sb.append(this.dataProvider.getDevice().getSigningCertificate());
        return this.dataProvider.getDevice().sha1(sb.toString());
    }

    /**
     * Wraps the message and its source in a DataHighwayLogEvent and tracks it without passing any
     * trackers.
     */
    public void pushLogsDataHighway(String parent, String s) {
        trackEvent(new DataHighwayLogEvent(new LogMessage(s),new LogSource(parent)));
    }
}
