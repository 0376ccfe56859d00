/*
 * Picks an experiment service at construction, with a test-build variant for automator or perf
 * builds and the default otherwise, starts it, then hands out the service or its stream of
 * experiment keys.
 */
package app

import com.app.dream11.dream11.DreamApplication
import common.BuildFlags
import common.Device as DeviceInfo
import common.HttpClient as NetworkClient
import io.reactivex.Observable
import o.ExperimentService as BaseExperimentService

class ExperimentServiceHolder(device: DeviceInfo, httpClient: NetworkClient) {

    private var service: BaseExperimentService? = null

    init {
        PrefsProvider.register { DreamApplication.getInstance().userPrefs }
        // Automator and perf builds get their own experiment service
        service = if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
            TestBuildExperimentService(device, httpClient)
        } else {
            DefaultExperimentService(device, httpClient)
        }
        initialize()
    }

    fun initialize() {
        service?.start()
    }

    fun getExperimentService(): BaseExperimentService {
        // The init block always assigns service and nothing else reassigns it, so this cast
        // succeeds after construction.
        return service as BaseExperimentService
    }

    fun experimentKeys(): Observable<String> {
        return (service as BaseExperimentService).experimentKeys
    }
}
