package com.instabug.anr

import com.instabug.commons.logging.logDebug

/** What the detector tells of the main thread: held past the threshold, then running again. */
class AnrCallbacks {
    fun onMainThreadHeld(heldMs: Long) = logDebug("ANR -> main thread held for $heldMs ms")

    fun onMainThreadRunning() = logDebug("ANR -> main thread runs again")
}
