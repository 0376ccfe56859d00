package common

import android.content.Context

/**
 * What a deep link's "getMockDRSExperiments" asks for: mock experiments for this device (enabled
 * with 1), fetched again.
 */
object MockExperiments {
    @Volatile
    var mocksEnabled = false
        private set

    @Volatile
    var fetchRequested = false
        private set

    @JvmStatic
    fun enableMocks() {
        mocksEnabled = true
    }

    @JvmStatic
    fun fetchExperiments(context: Context) {
        fetchRequested = true
    }
}
