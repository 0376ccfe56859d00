/*
 * Publishes analytics events. Each event gets device, user, screen, language and UTM properties
 * added, then goes to the platform trackers and, depending on feature flags and an experiment, is
 * also mirrored to MelvofenClient. trackEvent and trackEventList first update screen state under a
 * lock and then take the in-house switch, whereas trackTrackable and trackCodeGenEvent go straight
 * to the trackers. Screen size and operator name are read once and kept. Memory, power-saving and
 * connectivity readings refresh at most every five seconds, so each event carries the values from
 * an earlier refresh. setActiveScreenName only supplies a fallback screen name for events that
 * carry none.
 */
package o

import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.Gravity
import app.DecodeState
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.localeManager.D11Locale
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents
import com.dream.sports.events.MelvofenEvent
import com.dream.sports.events.filters.EventDestinations
import common.AppService
import common.EventServicesManager
import common.PlatformService
import java.io.Serializable

class MelvofenEventLogger(
  private val device: DeviceInfo,
  eventDataProvider: IEventDataProvider,
  private val appService: AppService,
  private val platformService: PlatformService,
  private val eventServicesManager: EventServicesManager,
  private val database: LocalDatabase
) : EventPublisher {

  /**
   * Taken once from the DataHolderFactory singleton at construction and handed out unchanged by
   * getEventDataHolder.
   */
  private val eventDataHolder: EventDataHolder

  init {
    this.eventDataHolder = DataHolderFactory.getInstance().eventsDataHolder
  }

  private var currentScreenName = ""
  private var isFromRn = false
  private var appVersionCode: Int = device.appVersionCode.toInt()
  private var screenResolution: String = ""
  private var networkOperatorName: String = ""

  private var activeScreenName = ""
  private var previousScreenName = ""

  /**
   * The volatile fields below may be written by the background refresh in cacheDeviceInfo while
   * event threads read them.
   */
  @Volatile
  private var totalMemoryMb = ""
  @Volatile
  private var freeMemoryMb = ""
  @Volatile
  private var cachedPowerSavingMode: Boolean? = null
  @Volatile
  private var cachedNetworkConnected: Boolean? = null
  @Volatile
  private var lastCacheTime: Long = 0
  private val CACHE_DURATION_MS = 5000L // 5 seconds

  /**
   * Set by setActiveScreenName and read by addGlobalProperties as the second choice for
   * ActiveScreenName, ahead of the platform's own screen name.
   */
  private var pendingActiveScreenName = ""

  override fun trackEvent(event: NewEvents, game: GameConfig?, vararg eventTypeList: EventTracker) {
    trackEventList(event, game, eventTypeList.asList())
  }

  /**
   * Screen state is updated before sending, so background events can be tagged with the React
   * Native screen recorded by an earlier ScreenLoaded.
   */
  override fun trackEventList(event: NewEvents, game: GameConfig?, list: List<EventTracker>?) {
    updateScreenState(event)
    sendEvent(event, list, game)
  }

  /**
   * Send event to different tracking service - this method will take care of switching between
   * in-house clone service and the trackers
   */
  private fun sendEvent(
    event: NewEvents,
    eventTypeLists: List<EventTracker>?,
    game: GameConfig?
  ) {
    // Both the remote feature flag and the experiment flag must be on for the full migration.
    val isMigrationEnabled = appService.isFeatureEnabled("melvofen_event_enabled") &&
      ServiceFactory.getInstance().experimentServices.instance.config.isFeatureEnabled("isEventMigrationEnabled")

    // forcedOn lets the experiment variable enable the cloned in-house stream even when full
    // migration is off, unless MelvofenSettings disables it locally.
    val forcedOn = !MelvofenSettings.isMigrationDisabled &&
      ServiceFactory.getInstance().experimentServices.instance.config.getBooleanVariable("melvofen_events_migration", "melvofenEventsEnabled")
    // Excluded events never reach MelvofenClient, whatever the flags say.
    if (MelvofenClient.isExcluded(event)) {
      addGlobalProperties(event, game)
      dispatchToTrackers(event, eventTypeLists)
      return
    }
    // With both switches off, the event only goes to the trackers, exactly as in the excluded
    // case.
    if (!forcedOn && !isMigrationEnabled) {
      addGlobalProperties(event, game)
      dispatchToTrackers(event, eventTypeLists)
      return
    }
    event.addProperty("_melvofenMigrationId", MelvofenClient.getMigrationId(getUserId().toString()))
    // Example: if only forcedOn is true, "ScreenLoaded" is sent in-house as "ScreenLoadedClone"
    // with app_name "com.example.melvofen-cloned". With migration enabled, the name stays
    // "ScreenLoaded" and app_name is the device's app name.
    val suffixForIdentifier = if (isMigrationEnabled) "" else "Clone"
    val value = if (isMigrationEnabled) device.getAppName() else "com.example.melvofen-cloned"
    event.addProperty("app_name", value)
    val eventName = event.eventName + suffixForIdentifier
    // The in-house send happens before addGlobalProperties runs, so it is built from the event's
    // own properties plus the migration id and app_name only.
    MelvofenClient.send(
        MelvofenEvent(
          eventName,
          event.propertiesMap as HashMap<String, Any?>,
          listOf(EventDestinations.IN_HOUSE),
          false
        )
      )
    addGlobalProperties(event, game)
    dispatchToTrackers(event, eventTypeLists)
  }

  /**
   * Builds an event from the trackable's properties and sends it directly to the trackers.
   */
  override fun trackTrackable(
    trackable: Trackable,
    game: GameConfig?,
    list: List<EventTracker>?
  ) {
    // Throws if the properties hold no eventName or it is not a String.
    val eventName = trackable.properties["eventName"] as String
    val event = NewEvents(eventName)
    for ((key, value) in trackable.properties) {
      if ("eventName" == key) {
        continue
      }
      // Every other value must be Serializable, or this cast throws and the event is not sent.
      event.addProperty(key, value as Serializable)
    }
    addGlobalProperties(event, game)
    dispatchToTrackers(event, list)
  }

  /**
   * Builds an event from the trackable's properties and sends it through the in-house clone switch.
   */
  override fun trackTrackableWithMigration(
    trackable: Trackable,
    game: GameConfig?,
    list: List<EventTracker>?
  ) {
    val eventName = trackable.properties["eventName"] as String
    val event = NewEvents(eventName)
    for ((key, value) in trackable.properties) {
      if ("eventName" == key) {
        continue
      }
      event.addProperty(key, value as Serializable)
    }
    // Unlike trackTrackable, this goes through the flag-controlled in-house switch, which adds the
    // global properties itself.
    sendEvent(event, list, game)
  }

  /**
   * Marks the event as code-generated, adds the global properties and sends it to the trackers.
   */
  override fun trackCodeGenEvent(event: NewEvents, game: GameConfig?, list: List<EventTracker>?) {
    markCodeGenEvent(event, game)
    dispatchToTrackers(event, list)
  }

  override fun getPlatformActiveScreenName(): String {
    return platformService.activeScreenName
  }

  /**
   * Flags the event as code-generated and adds the global properties.
   */
  private fun markCodeGenEvent(event: NewEvents, game: GameConfig?) {
    event.addProperty("isCodeGenEvent", true)
    addGlobalProperties(event, game)
  }

  /**
   * Keeps the screen state in sync with ScreenLoaded and app-background events.
   */
  private fun updateScreenState(event: NewEvents) {
    // Locks on this logger, so concurrent events cannot interleave their updates to the screen
    // fields.
    synchronized(this) {
      when (event.eventName.toString()) {
        "ScreenLoaded" -> {
          val screenName: String = this.previousScreenName
          // Only the presence of the is_from_rn key matters, not its value. Such a ScreenLoaded
          // records the event's own ActiveScreenName as the React Native screen.
          if (event.propertiesMap.containsKey("is_from_rn")) {
            this.isFromRn = true
            this.activeScreenName =
                event.propertiesMap.get("ActiveScreenName").toString()
            previousScreenName = this.activeScreenName
          } else {
            this.isFromRn = false
            previousScreenName = platformService.activeScreenName
          }
          if (screenName == previousScreenName) {
          }
        }

        "AppBackgroundCompleted", "AppBackgroundInitiated" -> {
          // Background events are tagged with the last React Native screen only while the latest
          // ScreenLoaded came from React Native.
          if (isFromRn) {
            event.addProperty("is_from_rn", true)
            event.addProperty("ActiveScreenName", activeScreenName)
          }
        }
      }
    }
  }

  /**
   * Sends the event to the given trackers, or to all trackers when none are given. Trackers
   * behind a disabled feature flag are skipped.
   *
   * @param event
   * @param eventTypeList
   */
  private fun dispatchToTrackers(event: NewEvents, eventTypeList: List<EventTracker>?) {
    if (null != eventTypeList && eventTypeList.isNotEmpty()) {
      for (tracker in eventTypeList) {
        // A tracker with no feature flag is tracked inside the run block. The block then yields
        // null, so the check below skips it and it is tracked exactly once.
        val featureFlag =
          tracker.featureFlag
            ?: run {
              eventServicesManager.track(tracker, event)
              null
            }
        // A flagged tracker is tracked only while its flag is enabled in AppService.
        if (featureFlag!= null && appService.isFeatureEnabled(featureFlag)) {
          eventServicesManager.track(tracker, event)
        }
      }
    } else {
      // A null or empty list means every EventTracker value, under the same flag rule.
      for (tracker in EventTracker.values()) {
        val featureFlag =
          tracker.featureFlag
            ?: run {
              eventServicesManager.track(tracker, event)
              null
            }
        if (featureFlag!= null && appService.isFeatureEnabled(featureFlag)) {
          eventServicesManager.track(tracker, event)
        }
      }
    }
  }

  override fun trigger(triggerType: String) {
    eventServicesManager.onTrigger(triggerType)
  }

  override fun getAppsFlyerMetaData(): String {
    return DreamApplication.getInstance().appsFlyerService.appsFlyerData.metaDataInString
  }

  override fun getEventDataHolder(): EventDataHolder {
    return this.eventDataHolder
  }

  /**
   * Every tracker receives the screen, with no feature-flag check, before the name is stored for
   * getScreenName.
   */
  override fun setScreenName(screenName: String) {
    for (tracker in EventTracker.values()) {
      eventServicesManager.trackScreen(tracker, screenName)
    }
    currentScreenName = screenName
  }

  override fun getScreenName(): String {
    return currentScreenName
  }

  /**
   * Set global properties like - app version, os version etc
   *
   * @param event
   * @param game
   */
  private fun addGlobalProperties(event: NewEvents, game: GameConfig?) {
    // Any exception stops adding the remaining properties, but those already added stay, and
    // callers still dispatch the event.
    try {
      // Priority is the event's own non-blank ActiveScreenName, then a non-blank pending name,
      // then the platform's. Example: with no name on the event and pending "Home", the value is
      // "Home".
      val activeScreen =
        if (event.containsKey("ActiveScreenName") &&
          !event.propertiesMap.get("ActiveScreenName").toString().isBlank()
        ) {
          event.propertiesMap.get("ActiveScreenName").toString()
        } else if (pendingActiveScreenName.isBlank()) platformService.activeScreenName else pendingActiveScreenName
      event.addProperty("ActiveScreenName", activeScreen)
      event.addProperty("advertiserId", device.getAdvertiserId())

      event.addProperty("allowSmsNotification", 0)
      event.addProperty(
        "appsFlyerChannelName", eventServicesManager.getChannelName(EventTracker.APPSFLYER)
      )
      event.addProperty("app_name", device.getAppName())
      event.addProperty("app_version", device.getAppVersion())
      event.addProperty("currentAccountBalance", 0)
      event.addProperty("currentCashBonusBalance", 0)
      event.addProperty("currentDepositBalance", 0)
      event.addProperty("currentWinningsBalance", 0)
      event.addProperty("deviceId", device.getDeviceId())
      event.addProperty("device_name", device.getDeviceName())
      // The timestamp is taken when properties are added, not when the event was created.
      event.addProperty("eventTime", System.currentTimeMillis().toString())
      event.addProperty("isCommEmailVerified", 0)
      event.addProperty("isMobileVerified", 0)
      event.addProperty("mobile", device.getMobile())
      event.addProperty("model", device.getModel())
      event.addProperty(
        "network_provider", networkProvider(
          device.context
        )
      )
      event.addProperty("onboardingFlag", shouldShowOnboarding())
      event.addProperty("", "Android")
      event.addProperty("os_version", device.getOsVersion())
      event.addProperty("", appVersionCode)
      event.addProperty("platform", decode(44351 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern())
      event.addProperty(
        "processor_architecture",
        device.getProcessorArchitecture()
      )
      event.addProperty("registrationSource", "")
      event.addProperty(
        "screen_resolution", screenResolution(
          device.context
        )
      )
      event.addProperty("sportName", Strings.sportName(game))
      event.addProperty("state", "")
      event.addProperty("teamName", "")
      // The current user id is read from local storage on every event.
      event.addProperty("userId", getUserId())

      event.addProperty("utmFullString", "")
      event.addProperty("utm_campaign", "")
      event.addProperty("utm_content", "")
      event.addProperty("utm_medium", "")
      event.addProperty("", "")
      event.addProperty("utm_source", "")
      event.addProperty("utm_source", "")
      event.addProperty("", "")

      // Cached device info fields
      event.addProperty("totalMemoryMB", totalMemoryMb)
      event.addProperty("freeMemoryMB", freeMemoryMb)
      event.addProperty(
        "isPowerSavingEnabled",
        cachedPowerSavingMode ?: ""
      )
      event.addProperty(
        "isNetworkConnected",
        cachedNetworkConnected ?: ""
      )

      // Keeps a true value set by a React Native event or by updateScreenState, and defaults
      // everything else to false.
      if (!event.containsKey("is_from_rn")) {
        event.addProperty("is_from_rn", false)
      }

      event.addProperty(
         "appLanguageSelected",
         AppLanguage.getInstance().getAppLocale(D11Locale.UNKNOWN).getLangKey()
       )
      event.addProperty(
         "userLanguageSelected",
         AppLanguage.getInstance()
           .getUserLocale(D11Locale.UNKNOWN).getLangKey()
       )

      val fromFCDeeplink = DreamApplication.isFromFCDeeplink
      if (fromFCDeeplink) {
        event.addProperty("", 1)
      }
      // UTM pairs are added after the blank utm_* defaults above. The device-info refresh runs
      // last, so it only affects later events.
      addUtmParams(event)
      // Refresh cached device info
      cacheDeviceInfo()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * The disable_onboarding flag forces false. Otherwise the stored flag is used, defaulting to
   * true when nothing is stored.
   */
  fun shouldShowOnboarding(): Boolean {
    val isDisabled: Boolean = appService.isFeatureEnabled("disable_onboarding")
    return if (!isDisabled) {
      database.storage.getBoolean("shouldShowOnboarding", true)
    } else false
  }

  /**
   * Refreshes the cached device info fields at most once per cache duration; on the main thread
   * the refresh runs in the background.
   */
  private fun cacheDeviceInfo() {
    // lastCacheTime starts at 0, so the first call always refreshes. Example: after a refresh at
    // t, calls before t+5000 ms return early.
    val currentTime = System.currentTimeMillis()
    // Only update cache if it has expired
    if (currentTime - lastCacheTime < CACHE_DURATION_MS) {
      return
    }
    // On the main thread the device reads run through AsyncRunner. The timestamp is only set once
    // that background work finishes.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      AsyncRunner.runInBackground {
        cacheDeviceInfoFields()
        lastCacheTime = System.currentTimeMillis()
      }
    } else {
      cacheDeviceInfoFields()
      lastCacheTime = System.currentTimeMillis()
    }
  }

  /**
   * Each field is written separately, so a reader may briefly see a mix of old and new values.
   */
  private fun cacheDeviceInfoFields() {
    totalMemoryMb = device.getTotalMemory().toString()
    freeMemoryMb = device.getFreeMemory().toString()
    cachedPowerSavingMode = device.getPowerSavingMode()
    cachedNetworkConnected = device.getNetworkConnected()
  }

  /**
   * A null store result adds nothing. Otherwise each stored name–value pair becomes one property.
   */
  private fun addUtmParams(event: NewEvents) {
    val utmParams = UtmParamsHelper().getUtmStore().getUtmParams()
    if (null != utmParams) {
      for (nameValuePair in utmParams.namedValuePair) {
        nameValuePair.name
        nameValuePair.value
        event.addProperty(nameValuePair)
      }
    }
  }

  override fun getAppVersionCode(): Int {
    return appVersionCode
  }

  /**
   * Screen resolution, computed once and cached.
   *
   * @param context
   * @return
   */
  private fun screenResolution(context: Context): String {
    // The resolution is recomputed while the cached value counts as empty per Strings.isEmpty, and
    // is reused after that.
    if (Strings.isEmpty(screenResolution)) {
      val displayMetrics = context.resources.displayMetrics
      val heightPixels = displayMetrics.heightPixels
      val widthPixels = displayMetrics.widthPixels
      screenResolution = "$heightPixels" + "" + widthPixels
    }
    return screenResolution
  }

  private fun networkProvider(context: Context): String {
    // If the operator name comes back empty, the lookup repeats on the next event instead of
    // staying cached.
    if (Strings.isEmpty(networkOperatorName)) {
      val telephonyManager = (context.getSystemService(Context.TELEPHONY_SERVICE)) as TelephonyManager
      networkOperatorName = telephonyManager.networkOperatorName
    }
    return networkOperatorName
  }

  /**
   * The same stored user_id feeds both the userId property and the migration id in sendEvent.
   */
  fun getUserId(): Int {
    val storage = database.storage
    return storage.getInt("user_id")
  }

  /**
   * Only stored here. It takes effect on the next event that reaches addGlobalProperties without
   * its own ActiveScreenName.
   */
  override fun setActiveScreenName(activeScreenName: String) {
    pendingActiveScreenName = activeScreenName
  }

  companion object {

    // Decodes an obfuscated string with the shared decode state.
    private fun decode(seed: Int, cs: CharArray): String
    {
        // DecodeState's key and index are shared static fields, so the lock keeps concurrent
        // decodes from overwriting each other's key or position.
        synchronized(DecodeState.lock)
        {
            DecodeState.key = seed
            val ls = CharArray(cs.size)
            DecodeState.index = 0
            while (DecodeState.index < cs.size)
            {
                // Each character is XORed with its index times the seed and with xorKey truncated
                // to Int. The Char conversion keeps only the low 16 bits.
                ls[DecodeState.index] = (cs[DecodeState.index].code xor (DecodeState.index * DecodeState.key) xor xorKey.toInt()).toChar()
                DecodeState.index += 1
            }
            return String(ls)
        }
    }

    private var xorKey: Long = 5304557780588657181L
  }
}
