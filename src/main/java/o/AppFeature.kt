/*
 * Gives callers one object for app-wide state: nearly every method forwards to the provider taken
 * from the application's init settings, and navigation, settings, session and remote config come
 * from that same source. Those objects are looked up lazily on first use, but the referrer is read
 * while the object is built, so construction already needs the application instance and its init
 * settings. A few methods add their own fallbacks, such as a default game name and experiment
 * variant. Phone verification is read straight from device storage through the companion.
 */
package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents

class AppFeature {
    /**
     * Kotlin's lazy is synchronized by default, so the lookup runs once even if several threads
     * reach the provider first.
     */
    private val provider: AppFeatureProvider by lazy {
        DreamApplication.getInstance().initSettings.provider
    }

    private val navigation: NavigationState by lazy {
        DreamApplication.getInstance().initSettings.navigation
    }

    private val settings by lazy {
        DreamApplication.getInstance().initSettings.settings
    }

    private val session: SessionState by lazy {
        DreamApplication.getInstance().initSettings.session
    }

    private val remoteConfig: RemoteConfigState by lazy {
        DreamApplication.getInstance().initSettings.remoteConfig
    }

    /**
     * Not lazy: this reads the referrer during construction, which forces the lazy provider above
     * at once and keeps that referrer for the object's life.
     */
    private val attributionData: String = provider.referrer

    fun getAppSettings() = settings

    fun getStorage() = provider.storage


    fun getAppInitObservable() = provider.getAppInitObservable()

    fun getSessionInfo() = provider.getSessionInfo()

    fun getAppFeatureProvider() = provider


    fun getGames(): List<GameConfig> = provider.getGames()

    fun getAppsFlyerDataStream() = provider.getAppsFlyerDataStream()

    fun getAttributionData() = attributionData

    fun getSettingsFeature() = remoteConfig

    fun isLocalisationEnabled() = provider.isLocalisationEnabled()

    fun isRNBottomTabsEnabled() = provider.isRNBottomTabsEnabled()

    fun isOnBoardingComplete() = provider.isOnBoarding() || provider.getIsOnboardingPending()

    fun invokeAppSettings() {
        settings.invoke()
    }

    fun getGamesObservable() = provider.getGamesObservable()

    fun setActiveGame(activeGame: String?) {
        provider.setActiveGame(activeGame)
    }

    fun getGameByWlsId(gameId: String?) = provider.getGameByWlsId(gameId)

    /** The game whose site is [wlsSlug], if the app has it. */
    fun getGameByWlsSlug(wlsSlug: String?) = getGames().firstOrNull { it.wlsSlug == wlsSlug }

    fun getActiveGameConfig()  = provider.getActiveGameConfig()

    fun getAppQueryParams(): String = provider.getQueryParams()

    fun setPendingFlag(isPending: Boolean) = provider.setPendingFlag(isPending)

    /**
     * With no active game config the name falls back to "Cricket"; otherwise the config's gameName
     * is returned as is.
     */
    fun getActiveGameName(): String {
        val activeGameConfig = provider.getActiveGameConfig()
        return if (activeGameConfig != null) {
            activeGameConfig.gameName
        } else {
            "Cricket"
        }
    }

    fun checkSession() {
        session.checkSessionAndLogout()
    }

    companion object {
        /**
         * Storage key for the phone-verified flag that isPhoneVerified reads.
         */
        val IS_PHONE_VERIFIED = "is_mobile_number_phone_verified"

        @JvmStatic
        fun isPhoneVerified(): Boolean {
            // Reads the device database directly rather than through the provider, so this static
            // check works without an AppFeature instance.
            val storage = DreamApplication.getInstance().device.database.storage
            return storage.getBoolean(IS_PHONE_VERIFIED)
        }
    }

    fun getUserId() = provider.getUserId()

    fun getUserName(): String = provider.getSignupData()

    fun getStoredVersion() = provider.getStoredVersion()

    fun getSiteId(): String = provider.getSiteId()

    fun mapError(error: Throwable?): MappedError {
        return provider.mapError(error)
    }

    /**
     * Reads isAvailable off the provider's storage on each call; nothing is cached here.
     */
    fun isStorageAvailable() = getStorage().isAvailable


    fun startSessionManager() {
        // The session manager is bound to a newly created RequestStop first, and start is then
        // called on whatever bind returns.
        provider.getSessionManager()
            .bind(RequestStop.create())
            .start()
    }

    /**
     * The vararg is passed on with the spread operator so the provider receives each tracker as
     * its own argument, not one array.
     */
    fun trackEvents(events: NewEvents?, vararg eventType: EventTracker) = provider.trackEvent(events, *eventType)

    fun trackEvent(trackable: TrackableEvent) = provider.trackEvent(trackable)

    fun setTag(tag: String?) = provider.setTag(tag)

    fun setDeviceIdString(id: String?) = provider.setDeviceIdString(id)

    /**
     * An empty variant is reported as "control": "" gives "control", while "B" passes through
     * unchanged.
     */
    fun getExperimentVariant(): String = provider.getVariant()
        .let { value -> if (value.isEmpty()) "control" else value }

    fun refreshProvider() = provider.refresh()

    fun isNavigationReady()  =  navigation.isEnabled

    fun isProviderActive() = provider.isActive()

    fun isHaptikInit() = provider.isHaptikInitEnable()

    fun isOnBoarding() = provider.isOnBoarding()

    fun isOnboardingPending() = provider.getIsOnboardingPending()

    fun setIsOnBoarding(isOnBoarding: Boolean) = provider.setIsOnBoarding(isOnBoarding)

    /** The onboarding flag that the launch events report: the stored onboarding flag. */
    fun setOnBoardingFlag(isOnBoarding: Boolean) = provider.setIsOnBoarding(isOnBoarding)

    fun isUserLoggedIn() = provider.isUserLoggedIn()

    /**
     * Not taken from the provider: the device comes from the application instance on each call.
     */
    fun getDeviceInfo(): common.Device = DreamApplication.getInstance().getDeviceInfo()

    /** The device, as the contest screens' parameters read it. */
    val deviceInfo: common.Device
        /**
         * The property's default getter would also compile to getDeviceInfo(), clashing with the
         * function above on the JVM, so it is renamed; it still just calls that function.
         */
        @JvmName("currentDeviceInfo") get() = getDeviceInfo()

    fun isNotificationUnsubscribed() = provider.isNotificationUnsubscribed()

    fun pushLogsDataHighway(parent: String, message: String) = provider.pushLogsDataHighway(parent, message)

    /** The app's init settings: those held, else fetched. */
    fun fetchAppInit() = provider.getAppInitObservable()

    /** The active game shows the dream team (o.AppDataManager). */
    fun isDreamTeamEnabled(): Boolean = provider.isDreamTeamEnabled()

    /** The JSON answers of the API that the app keeps (o.ApiCache). */
    fun jsonHelper(): ApiCache = com.app.dream11.core.factory.ServiceFactory.getInstance().device.get().getApiCache()

    /** The remote config asks for the flags that the app hasn't announced yet to be fetched again. */
    fun shouldUpdateUnannouncedFlags(): Boolean = provider.shouldUpdateUnannouncedFlags()

    /** Fetches the app's settings again, the flags among them. */
    fun refreshUnannouncedFlags() = provider.refresh()

    /** JS's "sendUsageStats": the user moved between screens. */
    fun onNavigationEvent() = provider.trackEvent(NewEvents("sendUsageStats"))
}

