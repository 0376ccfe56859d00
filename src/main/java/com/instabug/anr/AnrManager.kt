/*
 * Runs a background ANR detector thread for a plugin and uploads stored ANR incidents. start posts
 * an IO task that uploads cached incidents. wake starts the detector only when none is running,
 * detection is enabled and activities have started, while sleep and stop interrupt it and clear
 * it. SDK core events trigger uploads when the network activates and re-check the detector when
 * features change. The detector reports back through onAnrReported, which caches each incident and
 * starts an upload thread. The synchronized methods guard the detectorThread field.
 */
package com.instabug.anr

import android.content.Context
import android.os.Build
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.di.AnrLocator
import com.instabug.anr.model.AnrIncident
import com.instabug.anr.network.AnrUploadThread
import com.instabug.commons.PluginDelegate
import com.instabug.crash.utils.CrashUtils
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider

class AnrManager : PluginDelegate, AnrEventListener {

    /**
     * This is non-null only while a detector runs, because every path that interrupts the thread
     * also sets it to null.
     */
    private var detectorThread: AnrDetectorThread? = null
    private var appContext: Context? = null

    /**
     * The locator lookups wait until the first read through the getters below.
     */
    private val commonsConfigurationsLazy = lazy { AnrLocator.getCommonsConfigurations() }
    private val anrConfigurationsProviderLazy = lazy { AnrLocator.getAnrConfigurationsProvider() }

    /**
     * On API 30 and above, detection can be switched off through configurations;
     * while it is, this plugin ignores its lifecycle calls.
     *
     * @return true if anr is disabled through configurations, false otherwise
     */
    private fun isAnrDisabledByConfig(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && anrConfigurationsProvider.isDisabledOnApi30AndAbove()
    }

    private fun canStartDetector(): Boolean {
        // A null check here keeps a second detector from starting beside a running one, and zero
        // started activities also blocks a start.
        return detectorThread == null && isAnrEnabled && hasStartedActivities()
    }

    private val commonsConfigurations get() = commonsConfigurationsLazy.value
    private val anrConfigurationsProvider get() = anrConfigurationsProviderLazy.value

    @Synchronized
    private fun restartDetectorIfNeeded() {
        // Disabling detection on API 30+ or switching off the enabled flag stops any running
        // detector; otherwise a detector starts only if none is running.
        if (isAnrDisabledByConfig() || !isAnrEnabled) {
            detectorThread?.interrupt()
            detectorThread = null
        } else {
            startDetectorIfEnabled()
        }
    }

    private fun hasStartedActivities(): Boolean {
        return InstabugCore.getStartedActivitiesCount() > 0
    }

    override fun start(context: Context) {
        if (isAnrDisabledByConfig()) {
            return
        }

        // The upload check runs on the IO pool, not on the calling thread.
        PoolProvider.postIOTask {
            uploadCachedAnrs()
        }
    }

    override fun init(context: Context) {
        appContext = context
        commonsConfigurations.initialize()
    }

    @Synchronized
    override fun stop() {
        if (isAnrDisabledByConfig()) {
            return
        }

        detectorThread?.interrupt()
        detectorThread = null
    }

    override fun wake() {
        if (isAnrDisabledByConfig()) {
            return
        }
        startDetectorIfEnabled()
    }

    @Synchronized
    override fun sleep() {
        if (isAnrDisabledByConfig()) {
            return
        }
        // The thread is interrupted and the reference cleared, so the next wake() can
        // start a new detector.
        detectorThread?.interrupt()
        detectorThread = null
    }

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated -> {
                onNetworkActivated()
            }

            is IBGSdkCoreEvent.FeaturesFetched -> {
                onFeaturesFetched(sdkCoreEvent.response)
            }

            is IBGSdkCoreEvent.Features -> {
                // A Features event re-checks the current flags without applying any new response.
                restartDetectorIfNeeded()
            }
        }
    }

    private fun onNetworkActivated() {
        if (anrConfigurationsProvider.isAnrEnabled()) {
            PoolProvider.postIOTask {
                uploadAnrsIfCached()
            }
        }
    }

    // Applies the fetched features response on an IO thread
    private fun onFeaturesFetched(featuresResponse: String) {
        PoolProvider.postIOTask {
            // The response is applied before the restart, so the restart reads the updated flags.
            commonsConfigurations.handleConfiguration(featuresResponse)
            restartDetectorIfNeeded()
        }
    }

    private val isAnrEnabled get() = anrConfigurationsProvider.isAnrEnabled()

    private fun startDetector() {
        // If the SDK is disabled, no thread is created and detectorThread stays null, so a later
        // wake can try again.
        if (Instabug.isEnabled()) {
            val incidentBuilder = AnrIncident.Builder()
            val anrCallbacks = AnrCallbacks()
            detectorThread = AnrDetectorThread(this, incidentBuilder, anrCallbacks)
            detectorThread?.start()
        }
    }

    /**
     * The lock keeps two callers from both seeing a null thread and starting two detectors; it is
     * re-entrant when restartDetectorIfNeeded calls it.
     */
    @Synchronized
    private fun startDetectorIfEnabled() {
        if (canStartDetector()) {
            startDetector()
        }
    }

    override fun onAnrReported(anr: AnrIncident) {
        anr.setType(1)
        // The incident is cached first, and an upload thread is then started at once for each
        // report.
        AnrCache.store(anr)
        AnrUploadThread.create().start()
    }

    private fun uploadAnrsIfCached() {
        // Unlike uploadCachedAnrs, this method does not check the enabled flag, because its only
        // caller checks it first.
        CrashUtils.prepareForUpload()
        if (AnrCache.count() > 0) {
            AnrUploadThread.create().start()
        }
    }

    private fun uploadCachedAnrs() {
        // An empty cache starts no upload thread.
        if (isAnrEnabled && AnrCache.count() > 0) {
            AnrUploadThread.create().start()
        }
    }
}
