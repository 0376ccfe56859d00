/*
 * Receives attribution maps from the AppsFlyer source and turns them into analytics events,
 * deep-link data and a stored site id. Each map may replace `appsFlyerData`, which is shared with
 * `appFeature` and read by the getters and the event builders, so the order of steps in the
 * subscription matters. Construction sets up empty data. Nothing is received until
 * `subscribeToAttribution` is called. `isFirstEvent` is the only other mutable state, and it
 * controls whether launch timing is reported.
 */
package o

import io.reactivex.Observable

import o.UtmCampaign
import app.ContentValue as UtmContent
import app.MediumValue as UtmMedium
import o.VisitUtmTerm as UtmTerm
import common.AppServices as AppFeature
import common.Breadcrumbs as LoginFeature
import common.LinkData as DeepLinkData
import common.Optional
import common.TaskRunner
import o.AppOpenAttribution as UtmEvent
import o.AppUtils as DeepLinkUtils
import o.AppsFlyerEventData as AppsFlyerData
import o.StringHolder as FlushCache
import util.DeepLinkResolver

import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import java.util.Locale

class AppsFlyerTracker(
  val appFeature: AppFeature,
  private val loginFeature: LoginFeature,
  val deepLinkingFeature: DeepLinkRepo
) {
  private val emptyValue = ""
  private val resolver = DeepLinkResolver()
  var appsFlyerData: AppsFlyerData
    private set
  /**
   * `init` reads this, so the tracker is fetched during construction and reused by every later
   * call.
   */
  private val trackerLazy = lazy { appFeature.getAttributionTracker() }
  /**
   * Set to true after the first map without "data_type" is handled. From then on,
   * `time_since_launch` is left out of events.
   */
  private var isFirstEvent = false

  private val attributionTracker get() = trackerLazy.value

  init {
    appsFlyerData = AppsFlyerData(
      HashMap(),
      attributionTracker.getSdkKey(EventTracker.APPSFLYER),
      attributionTracker.getSdkSecret(EventTracker.APPSFLYER)
    )
    appFeature.setAppsFlyerData(appsFlyerData)
  }

  fun subscribeToAttribution() {
    attributionTracker.getAttributionSource(EventTracker.APPSFLYER)
      .subscribeOn(requestStop.`$values`())
      .subscribe {
        it.apply {
          // A map with "data_type" replaces the stored data only when attribution is enabled, or
          // when its ad set contains the exact, case-sensitive text checked below. It is then
          // always reported through `trackInstall`.
          if (containsKey("data_type")) {
            if (appFeature.isAttributionEnabled()) {
              trackDeepLink(this)
            } else {
              if (this["af_adset"]?.contains(
                  "alneren/offers",
                  ignoreCase = false
                ) == true
              ) {
                trackDeepLink(this)
              }
            }
            trackInstall(this)
          } else {
            // `trackDeepLink` must run first, because `trackAppsFlyer` reads the `appsFlyerData`
            // it has just replaced.
            trackDeepLink(this)
            trackInstallEvent(this, attributionTracker.getLaunchTime(EventTracker.APPSFLYER))
            trackInstallEventFlag(attributionTracker.getLaunchTime(EventTracker.APPSFLYER))
            trackAppsFlyer()
            isFirstEvent = true
          }
        }
      }
  }

  private fun trackInstall(afData: Map<String, String>) {
    var data = afData
    // Without a direct source, the attribution values are read from the link's query parameters
    if (!data.containsKey("pid") && !data.containsKey("media_source")) {
      data = DeepLinkUtils.parseQueryParams(data["link"])
    }
    // "pid" wins over "media_source" when both are present. A missing value becomes an empty
    // string in the event.
    trackInstallEventDetails(
      if (data.containsKey("pid")) data["pid"] else data["media_source"],
      data["af_adset"],
      data["c"],
      data["af_ad"],
      data["af_siteid"]
    )
  }

  private fun trackInstallEvent(map: Map<String, String>, timeSinceLaunch: Long) {
    try {
      val events: NewEvents =
        NewEvents("Appsflyer Postback Call", EventCategory.UNKNOWN)
          .addProperty("User Registered", UserRegistrationStatus().isRegistered())
          .addProperty("metaData", appsFlyerData.metaDataInString)
      // Every entry of the attribution map is added as its own property, after the two fixed
      // properties.
      for ((key, value) in map) {
        events.addProperty(key, value)
      }
      if (!isFirstEvent) {
        // Elapsed time since launch. For example, a launch time of 1000 ms and a current time of
        // 4500 ms give 3500.
        events.addProperty(
          "time_since_launch", System.currentTimeMillis() - timeSinceLaunch
        )
      }
      deepLinkingFeature.trackEvent(events, EventTracker.IN_HOUSE)
    } catch (exception: Exception) {
      // Failures while building or sending are printed and swallowed, so the subscription keeps
      // running.
      exception.printStackTrace()
    }
  }

  private fun trackInstallEventFlag(timeSinceLaunch: Long) {
    // Sends only when the install is tracked and no pending flag is set. It then sets the flag,
    // and the event goes to every tracker.
    if (appsFlyerData.isInstallTracked && !appFeature.hasPendingFlag()) {
      val events: NewEvents =
        NewEvents("AppsFlyer Attribution Data Received", EventCategory.UNKNOWN)
          .addProperty("User Registered", UserRegistrationStatus().isRegistered())
          .addProperty("metaData", appsFlyerData.metaDataInString)
      if (!isFirstEvent) {
        events.addProperty(
          "time_since_launch", System.currentTimeMillis() - timeSinceLaunch
        )
      }
      deepLinkingFeature.trackEvent(events, *EventTracker.values())
      appFeature.markPending(true)
    }
  }

  private fun trackAppsFlyer() {
    try {
      // Without install data, no event is sent. Fields that are present but null become empty
      // strings.
      if (appsFlyerData.hasInstallData()) {
        trackInstallSourceEvent(
          getSourceOrDefault(),
          getAdSetOrDefault(),
          getCampaignOrDefault(),
          getAdOrDefault(),
          getInstallTimeOrDefault(),
          false
        )
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun trackInstallSourceEvent(
    source: String,
    medium: String,
    campaign: String,
    content: String,
    installTime: String,
    isFromApi: Boolean
  ) {
    // The event is built inside the background task, so `appsFlyerId` is read from whatever
    // `appsFlyerData` holds when the task runs.
    TaskRunner.runInBackground {
      val events: NewEvents = NewEvents("AppInstallSource", EventCategory.UNKNOWN)
        .addProperty("install_source", source)
        .addProperty("install_medium", medium)
        .addProperty("install_campaign", campaign)
        .addProperty("install_content", content)
        .addProperty("installTime", installTime)
        .addProperty("api", isFromApi)
        .addProperty("AppsFlyerID", appsFlyerData.appsFlyerId)
      deepLinkingFeature.trackEvent(events, *EventTracker.values())
    }
  }

  private fun trackInstallEventDetails(
    source: String?,
    medium: String?,
    campaign: String?,
    content: String?,
    term: String?
  ) {
    TaskRunner.runInBackground {
      deepLinkingFeature.trackEvent(
        UtmEvent(
          null, null, null, null,
          UtmCampaign(campaign ?: ""),
          UtmContent(content ?: ""),
          UtmMedium(medium ?: ""),
          UtmSource(source ?: ""),
          UtmTerm(term ?: "")
        )
      )
    }
  }

  private fun trackDeepLink(map: Map<String, String>) {
    // The new map is stored and shared before anything else, so `getAdGroup` and `UTMParams` below
    // see this map.
    appsFlyerData = AppsFlyerData(
      map,
      attributionTracker.getSdkKey(EventTracker.APPSFLYER),
      attributionTracker.getSdkSecret(EventTracker.APPSFLYER)
    )
    appFeature.setAppsFlyerData(appsFlyerData)
    val deeplinkUrl: String = DeepLinkResolver.getDeepLinkUrlFromAppsFlyer(map)
    // `&&` binds tighter than `||`, so this reads as the flag OR (a valid URL AND a logged-out
    // user).
    if (isInstallFlagEnabled() || resolver.isValid(deeplinkUrl) && !isLoggedIn()) {
      trackDeepLinkResolve(appsFlyerData.getAdGroup())
      trackDeepLinkData(DeepLinkData(deeplinkUrl, true))
      // The ad set is cached in preference to the "af_dp" value. If neither key is present, the
      // cache is left unchanged.
      if (map.containsKey("af_adset")) {
        FlushCache.setValue(map["af_adset"].toString())
      } else if (map.containsKey("af_dp")) {
        FlushCache.setValue(map["af_dp"].toString())
      }
    } else if (deeplinkUrl.isNotEmpty()) {
      // A non-empty link is wrapped with the logout status and the current attribution data before
      // it is tracked.
      appFeature.invoke().track(
        getDeepLinkUrlForSource(
          deeplinkUrl, appFeature.isLogoutPending()
        )
      )
    }
  }

  fun getDeepLinkUrlForSource(inAppDeepLink: String?, logoutStatus: String?) =
    UTMParams(inAppDeepLink, null, logoutStatus, appsFlyerData)

  private fun trackDeepLinkData(deepLinkData: DeepLinkData) {
    deepLinkingFeature.setDeepLinkData(deepLinkData)
  }

  private fun trackDeepLinkResolve(gameId: String?) {
    try {
      // Lowercasing is used only for the support check. The ad group is passed on with its
      // original case.
      if (gameId != null && resolver.isSupported(gameId.lowercase(Locale.getDefault()))) {
        // Pipeline: extract the game id from the ad group, map it to a site id, then store that
        // site id on `appFeature`.
        getGameIdFromDeepLink(gameId).subscribeOn(requestStop.`$values`())
          .flatMap { executeForSiteId(it) }
          .doOnNext { appFeature.setSiteId(it) }.subscribe()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  // The game id is the last "_"-separated part after "gameid_"; empty when the marker is missing
  private fun getGameIdFromDeepLink(deepLink: String): Observable<Optional<String>> {
    if (deepLink.indexOf("gameid_") >= 0) {
      // For example, "promo_gameid_42" gives "gameid_42", which splits to ["gameid", "42"] and
      // yields "42". A plain "gameid_" yields "".
      val gameId = deepLink.substring(deepLink.indexOf("gameid_")).split(Regex("_")).toTypedArray()
      return Observable.just(Optional(gameId[gameId.size - 1]))
    }
    return Observable.just(Optional(null as String?))
  }

  private fun executeForSiteId(gameId: Optional<String>): Observable<String> {
    // An empty id falls back to the default site. A known game gives its `wlsId`. An unknown game
    // stores the id as the game id and also falls back to the default.
    return if (gameId.isEmpty) {
      Observable.just(getDefaultSiteId())
    } else {
      getGameByGameId(gameId.get()).doOnNext { gameConfig ->
        if (gameConfig.isEmpty) appFeature.setGameId(gameId.get())
      }.map { gameConfig ->
        if (gameConfig.isEmpty) getDefaultSiteId() else gameConfig.get().wlsId
      }
    }
  }

  private fun getGameByGameId(gameId: String): Observable<Optional<GameConfig>> {
    // The lookup runs synchronously when this is called, and its result is wrapped in an
    // already-completed Observable.
    return Observable.just(Optional(deepLinkingFeature.getGameByGameId(gameId)))
  }

  private fun isInstallFlagEnabled(): Boolean = true

  private fun getDefaultSiteId(): String {
    val siteId = appFeature.siteId
    // Null, empty or "0" become "1". For example, "0" gives "1" and "5" stays "5".
    return if (siteId.isNullOrEmpty() || siteId.equals(
        "0",
        ignoreCase = true
      )
    ) {
      "1"
    } else {
      siteId
    }
  }

  fun isLoggedIn(): Boolean = loginFeature.isUserLoggedIn()

  private fun getSourceOrDefault() = appsFlyerData.getSource() ?: emptyValue

  private fun getAdSetOrDefault() = appsFlyerData.getAdGroup() ?: emptyValue

  private fun getCampaignOrDefault() = appsFlyerData.getCampaign() ?: emptyValue

  /**
   * Uses DeepLinkUtils.isNullOrEmpty rather than a null check, unlike the other getters.
   */
  private fun getAdOrDefault(): String =
    if (!DeepLinkUtils.isNullOrEmpty(appsFlyerData.getContent())) appsFlyerData.getContent()!! else emptyValue

  /**
   * A null install time becomes an empty string.
   */
  fun getInstallTimeOrDefault() = appsFlyerData.installTime ?: emptyValue
}
