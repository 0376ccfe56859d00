package app

import common.Device
import common.ExperimentManager
import common.HttpClient
import common.UserPreferences
import o.ExperimentService

/**
 * The app's experiment service (ExperimentServiceHolder's): once started, common.ExperimentManager
 * reads the experiments kept on the device and fetches the user's experiments through the app's
 * REST client.
 */
open class DefaultExperimentService(protected val device: Device, protected val httpClient: HttpClient) : ExperimentService() {
    override fun start() {
        ExperimentManager.init(ExperimentManager.RemoteDataSource(httpClient, device, emptyList()))
    }
}

/** An automator or perf build's experiment service: the mock experiments of this device on top. */
class TestBuildExperimentService(device: Device, httpClient: HttpClient) : DefaultExperimentService(device, httpClient) {
    override fun start() {
        super.start()
        ExperimentManager.MockExperiments.init(ExperimentManager.RemoteDataSource(httpClient, device, emptyList()))
        ExperimentManager.MockExperiments.fetchIfBuild(device.deviceId)
    }
}

/** The user's preferences, as ExperimentServiceHolder registers them for the experiment services. */
object PrefsProvider {
    @Volatile
    private var provider: (() -> UserPreferences)? = null

    fun register(provider: () -> UserPreferences) {
        this.provider = provider
    }
}
