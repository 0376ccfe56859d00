package common

import android.content.Context

/**
 * What a deep link's "getMockDRSExperiments" asks for: mock experiments for this device (enabled
 * with 1), and the experiments fetched again (stored and read values dropped first).
 */
object MockExperiments {
    @Volatile
    var mocksEnabled = false
        private set

    @JvmStatic
    fun enableMocks() {
        mocksEnabled = true
    }

    @JvmStatic
    fun fetchExperiments(context: Context) {
        ExperimentManager.stateStream()
    }
}
