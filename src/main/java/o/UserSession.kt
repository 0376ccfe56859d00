/*
 * Manages the signed-in user's session: it reads tokens and device details, renews the access
 * token over HTTP, logs the user out, and keeps the event service's user data current. Tokens live
 * in database.storage under the "access_token" and "refresh_token" keys. parseAccessToken writes a
 * renewed token back there, and clearUserSession wipes that storage along with event data and app
 * data. Profile data flows from the user-properties GraphQL query through userPropertiesMap into
 * updateUserData, which hands it to both the event service and UserDataNotifier. Device,
 * app-service and event-service dependencies are resolved lazily on first use, while the HTTP
 * client is taken at construction.
 */
package o

import io.reactivex.Observable

import app.LocaleManagerImpl as LocaleManager
import common.AppService
import common.MessagePool
import common.BaseFeature
import common.Device as DeviceInfo
import common.EventService as EventServices
import common.HttpClient
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import o.NotifyEvent as NotifyMessage
import o.ReactEvents as EventPayloads

import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.BaseCampaignRequest
import com.app.dream11.model.EventCategory
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.NewEvents
import com.app.dream11.model.TokenRequest
import com.app.dream11.utils.Strings
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.Serializable
import java.util.HashMap

class UserSession(
    provider: IAppDataProvider,
    serviceProvider: ServiceProvider,
    private val messagePool: MessagePool<NotifyMessage>,
) : BaseFeature(provider, serviceProvider) {

  /**
   * Lazy, so provider.getDevice() is not called until a device getter or request builder first
   * needs it; that same DeviceInfo is reused afterwards.
   */
  private val device: DeviceInfo by lazy { provider.getDevice() }
  private val appService: AppService by lazy {
    serviceProvider.appService
  }
  /**
   * Unlike the lazy fields, this is read once when the session is constructed, so
   * serviceProvider.httpClient must already be available then.
   */
  private val httpClient: HttpClient = serviceProvider.httpClient
  private val eventServices: EventServices by lazy { serviceProvider.eventServices }

  fun getAccessToken(): String? {
    return database.storage.readString("access_token")
  }

  fun getDeviceModel(): String {
    return device.deviceModel
  }

  fun getIMEI(): String? {
    return device.imei
  }

  fun getDeviceId(): String? {
    return device.deviceId
  }

  fun getMacAddress(): String? {
    return device.macAddress
  }

  fun getDeviceType(): Int {
    return device.deviceType
  }

  fun getAppsFlyerChannelName(): String {
    return dataProvider.getEventData().getAppsFlyerData().appsFlyerChannelName
  }

  fun getAppsFlyerId(): String {
    return dataProvider.getEventData().getAppsFlyerData().appsFlyerId
  }

  /**
   * Reads the same storage key as getAccessToken, so both return the same value.
   */
  fun getStoredAccessToken(): String? {
    return database.storage.readString("access_token")
  }

  fun getRefreshToken(): String? {
    return database.storage.readString("refresh_token")
  }

  /**
   * Runs only when the stored access token is non-empty; otherwise it returns null without any
   * request. The stored refresh token goes into a TokenRequest, and the outcome of the update call
   * sets the returned value: a successful response with a body yields the parsed token, a 5xx code
   * throws so retryWhen can try again, and any other code sets null.
   */
  fun refreshAccessToken(): String? {
    val accessToken = database.storage.readString("access_token")
    if (accessToken.isNotEmpty()) {
      val refreshToken = database.storage.readString("refresh_token")
      val tokenRequest =
          TokenRequest(dataProvider.getDevice(), dataProvider.getEventData())
              .also { it.setRefreshToken(refreshToken) }
      val api = httpClient.httpInterface
      // Stays "500" when every retry fails
      var token: String? = "500"
      // Retry count and interval both come from app config; the count is narrowed from Long to Int
      // for RetryWithDelay.
      val maxRetryCount =
          appService.getLong("refresh_token_retry_count")
              .toInt()
      val retryInterval =
          appService.getLong("refresh_token_retry_interval")
      val shouldSendRetryEvent = appService.getBoolean("should_send_retry_event")
      Observable.fromCallable {
            val response = api.updateToken(tokenRequest).execute()
            // Example: a 200 response with body {"accessToken":"abc"} stores and returns "abc", a
            // 401 gives null, and a 503 throws the "retry" exception.
            if (response.isSuccessful && response.body() != null) {
              token = response.body()?.parseAccessToken() ?: ""
            } else if (response.code() >= 500) {
              throw IllegalStateException("retry")
            } else token = null
          }
          .retryWhen(RetryWithDelay(maxRetryCount, retryInterval))
          .doOnError {
            // IllegalStateException is the deliberate retry signal. Only other failures, such as a
            // JSONException from parseAccessToken, send RefreshTokenException, and only when
            // should_send_retry_event is on.
            if (it !is IllegalStateException && shouldSendRetryEvent)
                runAsync {
                  trackEvent(
                      NewEvents("RefreshTokenException").apply {
                        addProperty("exception", it.message)
                      }
                  )
                }
          }
          .subscribe(
              {},
              {
                // Reached when the stream still ends in error after retryWhen stops retrying. It
                // is reported in-house only and is gated by the same config flag.
                if (shouldSendRetryEvent) {
                  trackEvent(NewEvents("RefreshTokenMaxOut"), EventTracker.IN_HOUSE)
                }
              })
      return token
    }
    return null
  }

  /**
   * Parses the whole body as JSON and persists accessToken before returning it, so later storage
   * reads see the new token. A body without that field throws JSONException from getString.
   */
  private fun ResponseBody.parseAccessToken(): String {
    val responseObj = JSONObject(string())
    val accessToken = responseObj.getString("accessToken")
    database.storage.putString("access_token", accessToken)
    return accessToken // returned to parent function
  }

  /**
   * Logs a "manual" logout event first, then feeds the active game's WLS slug into the
   * logout-from-all-devices mutation. The session is cleared on both success and error, so local
   * data is wiped even when the server call fails. Success maps to true, while an error still
   * reaches the subscriber after clearing.
   */
  fun logOutUser(): Observable<Boolean> {
    trackLogOutAction("manual")
    val request = LogoutRequest(device, dataProvider.getEventData())

    return getActiveGameObservable()
        .flatMap {
          request.setWlsSlug(it.getWLSSlug())
          httpClient.graphQlApi.logoutFromAllDevices(request)
        }
        .doOnNext(Consumer<LogoutFromAllDevicesMutation.Data> { clearUserSession() })
        .doOnError(Consumer<Throwable> { clearUserSession() }) // On Error
        .map(Function<LogoutFromAllDevicesMutation.Data, Boolean> { true })
        .subscribeOn(requestStop.`$values`())
  }

  /**
   * Tears the session down in a fixed order: event-service user data, SessionCleaner, a LOG_OUT
   * notice on the message pool, the whole storage including tokens, app data via AppDataCleaner,
   * and finally ON_APP_LOGOUT with an empty payload to the React context.
   */
  fun clearUserSession() {
    eventServices.clearUserData()
    SessionCleaner.clear()
    messagePool.publish(NotifyMessage(NotifyType.LOG_OUT))
    database.storage.clear()
    AppDataCleaner.clear(DreamApplication.getContext())

    emitEvent(
        DreamApplication.getInstance().getReactContext(),
        "ON_APP_LOGOUT",
        EventPayloads.Payload.Empty())
  }

  /** The logout's first step: the events forget the user; the stored session stays for the chat's and the server's logout. */
  fun clear() {
    eventServices.clearUserData()
  }

  fun trackLogOutAction(from: String) {
    logEvent("Log Out", HashMap<String, Any>().apply { put("action", from) })
  }

  /**
   * Skipped when isUserLoggedIn() is false. On success the tokens are re-read from storage rather
   * than taken from the query, and the mapped properties go to updateUserData. On failure the
   * event service is marked as not loaded, so a later checkSessionAndLogout tries again.
   */
  private fun refreshProfileIfLoggedIn() {
    if (isUserLoggedIn()) {
      val userPropertiesObservable = httpClient.graphQlApi.fetchUserProperties()
      userPropertiesObservable.subscribeOn(requestStop.`$values`()).subscribe(
          {
            val accessToken = database.storage.getAccessToken()
            val refreshToken = database.storage.getRefreshToken()
            updateUserData(accessToken, refreshToken, userPropertiesMap(it))
          },
          { eventServices.setUserDataLoaded(false) })
    }
  }

  fun updateUserData(
      accessToken: String?,
      refreshToken: String?,
      userData: Map<String, Serializable?>?
  ) {
    // Only the balance is cached in storage, as a string, and only when the map carries that key.
    // A null map skips this step but still reaches both consumers below.
    userData?.let {
      if (it.containsKey("currentAccountBalance")) {
        database.storage.putString("user_current_balance", it["currentAccountBalance"].toString())
      }
    }
    // Two separate UserEventData objects are built from the same arguments: one is stored in the
    // event service and the other is published to UserDataNotifier listeners.
    eventServices.setUserEventData(UserEventData(getUserId(), accessToken, userData))

    UserDataNotifier.publish(UserEventData(getUserId(), accessToken, userData))
  }

  fun checkSessionAndLogout() {
    val provider = eventServices
    // Reloads the profile only while the event service reports user data as not loaded; once it is
    // loaded, this call does nothing.
    if (!provider.isUserDataLoaded()) {
      refreshProfileIfLoggedIn()
    }
  }

  fun getMeObservable(): Observable<MeQuery.Data> {
    return httpClient.graphQlApi.fetchMeData()
  }

  fun applyUserLanguage(userLang: FetchUserLangQuery.Data) {
    // The localisation flag is applied on every call, before the language check. Example:
    // success=false with a preferred language leaves the current language unchanged but still
    // updates the enabled flag.
    LocaleManager.requireInstance().setEnabled(isLocalisationEnabled())
    if (userLang.userLangPref?.preferredLang != null &&
        userLang.userLangPref?.success == true) {
      LocaleManager.requireInstance()
          .setLanguage(userLang.userLangPref?.preferredLang!!)
    }
  }

  fun getUserLangObservable(): Observable<FetchUserLangQuery.Data> {
    return httpClient.graphQlApi.fetchUserLang()
  }

  fun setMobileVerified(isVerified: Boolean) {
    database.storage.putBoolean("is_mobile_number_phone_verified", isVerified)
  }

  fun refreshSessionIfNeeded() {
    // The session is cleared only when hasValue rejects the saved user id while accepting the
    // device identity's user id; every other combination leaves it untouched.
    val isUserLoggedIn = hasValue(database.storage.getSavedUserId())
    val isMoenGuest = hasValue(getDeviceUserId())

    if (!isUserLoggedIn && isMoenGuest) clearUserSession()
  }

  fun saveAuthResponse(it: AuthResponse) {
    eventServices.saveAuthResponse(it)
  }

  fun getDeviceUserId(): String? {
    return device.identity.account.userId
  }

  fun trackContactUs(contactSource: String) {
    // The callable hands the event to trackEventAsync, which moves the actual tracking onto
    // runAsync; the empty subscribe ignores the emitted 1.
    Observable.fromCallable {
          trackEventAsync(
              NewEvents("ContactUsTapped", EventCategory.LOGIN).apply {
                addProperty("contactUsReason", contactSource)
              })
          1
        }
        .subscribe()
  }

  fun trackEventAsync(event: NewEvents) {
    runAsync {
      trackEvent(event)
    }
  }

  fun syncDeviceToken() {
    // Every emitted token is converted with toString and forwarded to the event service.
    device.deviceTokenObservable().subscribe { eventServices.updateDeviceToken(it.toString()) }
  }

  fun getMobileContactLink(): String {
    return serviceProvider.appService.getString(
        "mobile_verify_bottomsheet_contact_link"
    )
  }

  /**
   * Always returns all 23 keys. When userProperties is null, every value is null rather than the
   * key being absent, so maps built here always pass updateUserData's containsKey check for
   * currentAccountBalance.
   */
  private fun userPropertiesMap(it: UserPropertiesQuery.Data): Map<String, Serializable?> {
    return mapOf(
        "currentAccountBalance" to it.me.userProperties?.currentAccountBalance,
        "currentCashBonusBalance" to
            it.me.userProperties?.currentCashBonusBalance,
        "currentDepositBalance" to
            it.me.userProperties?.currentDepositBalance,
        "currentWinningsBalance" to
            it.me.userProperties?.currentWinningsBalance,
        "userId" to it.me.userProperties?.userId,
        "userSegment" to it.me.userProperties?.userSegment,
        "regFromWlsId" to it.me.userProperties?.regFromWlsId,
        "commEmailId" to it.me.userProperties?.commEmailId,
        "email" to it.me.userProperties?.email,
        "phone" to it.me.userProperties?.phone,
        "dateOfBirth" to it.me.userProperties?.dateOfBirth,
        "state" to it.me.userProperties?.state,
        "teamName" to it.me.userProperties?.teamName,
        "refId" to it.me.userProperties?.refId,
        "country" to it.me.userProperties?.country,
        "familyId" to it.me.userProperties?.familyId,
        "allowSmsNotification" to
            it.me.userProperties?.allowSmsNotification,
        "fpvScore" to it.me.userProperties?.fpvScore,
        "isCommEmailVerified" to it.me.userProperties?.isCommEmailVerified,
        "isMobileVerified" to it.me.userProperties?.isMobileVerified,
        "registrationSource" to it.me.userProperties?.registrationSource,
        "utmFullString" to it.me.userProperties?.utmFullString,
        "firstName" to it.me.userProperties?.firstName,
    )
  }

  fun getAppVersionObservable(): Observable<String> {
    return serviceProvider.configService.appVersionObservable()
  }

  /**
   * True only when matchesConfigValue accepts "mobile_number_only" for the
   * mobileOnlyRegistrationAndroid remote key.
   */
  fun isMobileOnlyRegistration(): Boolean {
    return serviceProvider.configService.remoteConfig.matchesConfigValue(
        "mobileOnlyRegistrationAndroid",
        "mobile_number_only"
    )
  }

  fun getRegistrationFlowLabel(): String {
    return if (isMobileOnlyRegistration()) "mobile only flow" else ""
  }

  fun clearCachedData() {
    serviceProvider.eventServices.clearCache()
  }

  /**
   * Builds a two-level map under "utmParams" and "appInfo" from one BaseCampaignRequest. Absent
   * builder values become empty strings, so every key is always present.
   */
  fun getCampaignParams(includeAppStore: Boolean, isFromLogin: Boolean): HashMap<String, Serializable> {
    val eventData: IEventDataProvider = dataProvider.getEventData()
    val campaignRequest = BaseCampaignRequest(device, eventData, isFromLogin)
    val utmParamsBuilder: UTMParamsRequest = campaignRequest.getUtmParamsBuilder()
    val appInfoBuilder: AppInfoRequest = campaignRequest.getAppInfoBuilder()
    val utmParams = hashMapOf(
        "utm_source" to (utmParamsBuilder.utmSource.value ?: ""),
        "utm_medium" to (utmParamsBuilder.utmMedium.value ?: ""),
        "utm_term" to (utmParamsBuilder.utmTerm.value ?: ""),
        "utm_content" to (utmParamsBuilder.utmContent.value ?: ""),
        "utm_campaign" to (utmParamsBuilder.utmCampaign.value ?: ""),
        "utm_retarget" to (utmParamsBuilder.utmRetarget.value ?: ""),
        "utm_retarget_content" to (utmParamsBuilder.utmRetargetContent.value ?: ""),
    )
    // Example: includeAppStore=false gives seven UTM entries, and true adds utm_appstore for
    // eight.
    if (includeAppStore) {
      utmParams["utm_appstore"] = Strings.PartnerType.get(this)
    }
    // IsFromLogin keeps the boolean passed in, so appInfo holds three strings and one boolean.
    val appInfo = hashMapOf<String, Serializable>(
        "appId" to (appInfoBuilder.appId.value ?: ""),
        "appsFlyerId" to (appInfoBuilder.appsFlyerId.value ?: ""),
        "appsFlyerChannelName" to (appInfoBuilder.appsFlyerChannelName.value ?: ""),
        "IsFromLogin" to isFromLogin,
    )
    return hashMapOf("utmParams" to utmParams, "appInfo" to appInfo)
  }
}
