package com.instabug.anr

import android.os.Handler
import android.os.Looper
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.logging.runOrReportError
import com.instabug.library.core.InstabugCore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Watches the main thread: it posts a tick to the main looper and waits; a tick still waiting after
 * [THRESHOLD_MS] is an ANR (a hang is seen within one to two thresholds), reported once (with the
 * main thread's stack) until the main thread runs again. Runs while an activity of the app is
 * started, until interrupted:
 * AnrManager starts it, forgets it when the app goes to the background, and interrupts it.
 */
class AnrDetectorThread(
    private val listener: AnrEventListener,
    private val incidentBuilder: AnrIncident.Builder,
    private val callbacks: AnrCallbacks
) : Thread("IBG-ANR-detector") {

    init {
        isDaemon = true
    }

    override fun run() {
        val main = Handler(Looper.getMainLooper())
        try {
            while (!isInterrupted && InstabugCore.getStartedActivitiesCount() > 0) {
                val ticked = AtomicBoolean(false)
                main.post { ticked.set(true) }
                sleep(THRESHOLD_MS)
                if (ticked.get()) continue
                callbacks.onMainThreadHeld(THRESHOLD_MS)
                runCatching { listener.onAnrReported(incidentBuilder.build(Looper.getMainLooper().thread, THRESHOLD_MS)) }
                    .runOrReportError("Couldn't report the ANR")
                while (!ticked.get()) sleep(CHECK_MS)
                callbacks.onMainThreadRunning()
            }
        } catch (e: InterruptedException) {
            // stopped by AnrManager
        }
    }

    companion object {
        /** As Android's input dispatch timeout. */
        const val THRESHOLD_MS = 5000L
        private const val CHECK_MS = 100L
    }
}
