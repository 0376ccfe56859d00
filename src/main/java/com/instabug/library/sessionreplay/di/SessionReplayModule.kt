/*
 * Builds and holds the session replay feature's shared objects, each created once on first read
 * through a Kotlin lazy delegate and exposed through read-only getters. The getters call into one
 * another, so a first read builds a chain of objects on the calling thread. For example, reading
 * replayManager builds the session coordinator, the file store, a ReplayPolicy over
 * configurations, and a LoggingMonitor over the MonitoringDataStore. Nothing is constructed when
 * the object loads.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.logscollection.LogsCollector
import com.instabug.library.networkv2.INetworkManager
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.sessionV3.di.SessionV3ServiceLocator
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost
import com.instabug.library.sessionreplay.FileStore
import com.instabug.library.sessionreplay.ReplayManager
import com.instabug.library.sessionreplay.ReplayManagerImpl
import com.instabug.library.sessionreplay.ReplayPolicy
import com.instabug.library.sessionreplay.ReplayRecorder
import com.instabug.library.sessionreplay.ReplayRecorderImpl
import com.instabug.library.sessionreplay.ReplayTracker
import com.instabug.library.sessionreplay.SessionCoordinator
import com.instabug.library.sessionreplay.SessionDb
import com.instabug.library.sessionreplay.SessionReplayDbHelper
import com.instabug.library.sessionreplay.SessionStore
import com.instabug.library.sessionreplay.bitmap.BitmapCompressor
import com.instabug.library.sessionreplay.bitmap.BitmapScaler
import com.instabug.library.sessionreplay.configurations.Configurations
import com.instabug.library.sessionreplay.configurations.ConfigurationsProvider
import com.instabug.library.sessionreplay.monitoring.LoggingMonitor
import com.instabug.library.sessionreplay.monitoring.MonitoringDataMapper
import com.instabug.library.sessionreplay.monitoring.MonitoringDataStore
import com.instabug.library.sessionreplay.monitoring.MonitoringSessionDataController
import com.instabug.library.sessionreplay.monitoring.MonitoringSessionDataControllerHost
import com.instabug.library.sessionreplay.monitoring.MonitoringStore
import com.instabug.library.sessionreplay.monitoring.ReplayMonitor
import com.instabug.library.sessionreplay.monitoring.SessionGarbageCollector
import com.instabug.library.sessionreplay.monitoring.SessionLogController
import com.instabug.library.sessionreplay.monitoring.SessionMonitor
import com.instabug.library.sessionreplay.monitoring.SessionReplayMonitor
import com.instabug.library.tracking.TrackingManager
import com.instabug.library.tracking.TrackingManagerImpl
import com.instabug.library.util.Scheduler
import com.instabug.library.util.threading.PoolProvider

/**
 * Lazy's default mode is synchronized, so concurrent first reads from several threads still yield
 * one instance per field.
 */
internal object SessionReplayModule {

    // core
    private val fileStoreLazy = lazy { FileStore(CoreServiceLocator.getOrderedExecutor(), { Instabug.getApplicationContext() }, { DiskUtils.getInstabugInternalDirectory(it)}) }
    /**
     * This one Configurations object feeds ReplayPolicy, BitmapCompressor and
     * SessionReplayMonitor, and is also what configurationsProvider returns.
     */
    private val configurationsLazy = lazy { Configurations.create() }
    private val sessionStoreLazy = lazy { SessionStore(createHelper()) }
    /**
     * Building this forces fileStore, replayTracker (the ReplayPolicy) and replayMonitor (the
     * LoggingMonitor, which in turn builds the MonitoringDataStore).
     */
    private val sessionCoordinatorLazy = lazy { SessionCoordinator(CoreServiceLocator.getOrderedExecutor(), fileStore, replayTracker, replayMonitor ) }
    /**
     * Shares the coordinator, file store, tracker and monitor with the getters below. The
     * BitmapScaler and BitmapCompressor are new instances held only by this manager.
     */
    private val replayManagerLazy = lazy { ReplayManagerImpl(sessionCoordinator, BitmapScaler(), fileStore, BitmapCompressor(configurations), CoreServiceLocator.getOrderedExecutor(), replayTracker, replayMonitor) }
    private val policyLazy = lazy { ReplayPolicy(configurations) }
    private val recorderLazy = lazy { ReplayRecorderImpl() }

    /**
     * IBGDbManager.getInstance() is called only at the first read of replayPolicy.
     */
    private val dbLazy = lazy { SessionDb(IBGDbManager.getInstance()) }

    // monitor
    private val monitorFactoryLazy = lazy { LoggingMonitor(monitorConfig) }
    /**
     * Uses the same MonitoringDataStore that LoggingMonitor and SessionReplayMonitor receive.
     */
    private val handlerLazy = lazy { MonitoringSessionDataControllerHost(MonitoringSessionDataController(monitorConfig, MonitoringDataMapper())) }

    private val monitorLazy = lazy {
        // the garbage collector is built before the monitor's other dependencies are resolved
        val garbageCollector = SessionGarbageCollector(SessionV3ServiceLocator.getSessionCacheManager(),
            monitorConfig
        )
        // Here replayMonitor is the LoggingMonitor. buildMonitorConfig() returns a fresh
        // SessionLogDirConfig, separate from the one given to the MonitoringDataStore.
        SessionReplayMonitor(
            CoreServiceLocator.getOrderedExecutor(), replayMonitor, monitorConfig,
            buildMonitorConfig(), configurations,
            garbageCollector
        )
    }

    /**
     * Holds the MonitoringDataStore that monitorConfig returns. It pairs the ordered executor with
     * a Scheduler over the pool's scheduled executor.
     */
    private val schedulerLazy = lazy {
        MonitoringDataStore(
            provideOrderedExecutor(),
            Scheduler(PoolProvider.getInstance().scheduledExecutor),
            buildMonitorConfig()
        )
    }

    // providers
    private val networkManagerLazy = lazy { NetworkManager() }
    private val trackingLazy = lazy { TrackingManagerImpl() }

    @JvmStatic
    val sessionStore get() = sessionStoreLazy.value
    val sessionCoordinator get() = sessionCoordinatorLazy.value
    val fileStore get(): FileStore = fileStoreLazy.value
    /**
     * Returns the ReplayPolicy instance, typed by its ReplayTracker role.
     */
    val replayTracker get(): ReplayTracker = policyLazy.value
    val replayMonitor get(): ReplayMonitor = monitorFactoryLazy.value

    @JvmStatic
    val monitor get(): SessionMonitor = monitorLazy.value
    /**
     * Returns the MonitoringDataStore, typed as MonitoringStore.
     */
    val monitorConfig: MonitoringStore get() = schedulerLazy.value
    val sessionDataHost get(): FeatureSessionDataControllerHost = handlerLazy.value
    val networkManager: INetworkManager get() = networkManagerLazy.value

    @JvmStatic
    val replayManager: ReplayManager get() = replayManagerLazy.value

    val configurations: Configurations get() = configurationsLazy.value
    /**
     * This is the same Configurations object as configurations, seen through the
     * ConfigurationsProvider interface.
     */
    @JvmStatic
    val configurationsProvider: ConfigurationsProvider get() = configurations
    /**
     * Returns the SessionDb wrapper, typed as SessionReplayDbHelper.
     */
    val replayPolicy: SessionReplayDbHelper get() = dbLazy.value
    val replayRecorder: ReplayRecorder get() = recorderLazy.value

    /**
     * logsCollector and trackingManager both return the single TrackingManagerImpl held by
     * trackingLazy.
     */
    @JvmStatic
    val logsCollector: LogsCollector get() = createTracker()
    @JvmStatic
    val trackingManager: TrackingManager get() = createTracker()

    private fun createTracker(): TrackingManagerImpl = trackingLazy.value

    private fun provideOrderedExecutor() = CoreServiceLocator.getOrderedExecutor()
    private fun createHelper(): SessionDataHelper = SessionDataHelper()
    /**
     * Each call builds a new config. Its lambdas fetch the application context and the attachment
     * directory only when invoked, not when the config is built.
     */
    private fun buildMonitorConfig(): SessionLogController.SessionLogDirConfig = SessionLogController.SessionLogDirConfig({ Instabug.getApplicationContext() }, { AttachmentManager.getAttachmentInternalDirectory(it) })

}
