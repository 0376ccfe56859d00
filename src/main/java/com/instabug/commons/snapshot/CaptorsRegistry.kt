package com.instabug.commons.snapshot

import com.instabug.commons.logging.logVerbose

/** The captors running, one a feature (by its id). */
class CaptorsRegistry {
    private val captors = mutableMapOf<Int, Captor>()

    /** Starts the feature's captor unless it runs already. */
    @Synchronized
    fun start(featureId: Int, factory: StateSnapshotCaptor.Factory) {
        if (featureId !in captors) captors[featureId] = factory.create().also(Captor::start)
    }

    /** Stops the feature's captor; [reason] tells why (logged). */
    @Synchronized
    fun stop(featureId: Int, reason: Int) {
        captors.remove(featureId)?.let {
            it.shutdown()
            logVerbose("Captor of $featureId stopped ($reason)")
        }
    }
}
