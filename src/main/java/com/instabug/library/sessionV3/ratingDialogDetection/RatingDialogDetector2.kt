/*
 * Measures how long the activity whose simple name is "PlayCoreDialogWrapperActivity" stays in
 * session and records that span as a session event. onSessionStart and onSessionEnd take their
 * timestamps on the calling thread. They then pass through the ordered IO queue
 * "RATING_DIALOG_EXECUTOR" and the injected executor before storing them into shared nullable
 * fields. onSessionEnd then sends a RatingDialogData record and clears the fields.
 * onActivityStarted separately starts keyboard duration detection on the main thread for OS
 * version 30 and above. Queued steps check both config flags when they run, not when they are
 * posted, so turning detection off drops pending work.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.V3SessionEvents
import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfigs
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.sessionV3.providers.SessionDataProvider
import com.instabug.library.util.DeviceStateProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class RatingDialogDetector2(
    private val executor: Executor,
    private val sessionDataProvider: SessionDataProvider,
    private val keyboardDetector: KeyboardDurationDetector,
    private val detectionConfigs: RatingDialogDetectionConfigs,
    private val sessionConfigs: SessionConfigurations
) : SessionLifecycleListener {
    /**
     * startTime and endTime hold monotonic microseconds from System.nanoTime and are only
     * meaningful as a difference; endTimeMillis, despite its name, holds wall-clock time converted
     * to microseconds.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null
    private var endTimeMillis: Long? = null

    /**
     * nanoTime has an arbitrary origin, so these values can only be compared within one process
     * run; for example, 5,000,000,000 ns becomes 5,000,000 µs.
     */
    private fun getNowMicros(): Long = TimeUnit.NANOSECONDS.toMicros(System.nanoTime())

    /**
     * The enabled check runs on the calling thread, which is the IO queue thread when reached
     * through postIoThenMainTask; the runnable then runs on the main thread without a second
     * check.
     */
    private fun runOnMainIfEnabled(runnable: () -> Unit) {
        if (!isDetectionEnabled())
            return

        PoolProvider.postMainThreadTask {
            runnable.invoke()
        }
    }

    private fun isDetectionEnabled() =
        detectionConfigs.isEnabled() && sessionConfigs.isEnabled()

    private fun runIfEnabled(block: () -> Unit) {
        if (!isDetectionEnabled())
            return

        block()
    }

    override fun onSessionStart(activityName: String?) {
        // The timestamp is taken before the name check and the thread hops, so queueing delay does
        // not shift the measured start.
        val startTimeMicros = getNowMicros()
        if (!isPlayCoreActivity(activityName))
            return

        // Both tasks go through the same named ordered queue, so a start is stored before a later
        // end; setStartTime runs only if detection is still enabled when the IO task runs.
        postIoTask {
            executor.execute {
                setStartTime(startTimeMicros)
            }
        }
    }

    override fun onSessionEnd(activityName: String?) {
        val now = getNowMicros()
        // Wall-clock time is converted from milliseconds to microseconds; for example, 1,000 ms
        // becomes 1,000,000.
        val endTimeInMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
        if (!isPlayCoreActivity(activityName))
            return

        postIoTask {
            executor.execute {
                // The end times must be stored before sending, and clearing comes last so the next
                // dialog starts from nulls; if sending throws, clearing is skipped and the error
                // is reported and logged rather than propagated into the executor.
                try {
                    setEndTime(now)
                    setEndTimeMillis(endTimeInMicros)

                    sendDetectionSession()
                    clearTimestamps()
                } catch (e: Throwable) {
                    val error = "Error while ending RatingDialogDetection ".constructErrorMessage(e)
                    InstabugCore.reportError(e, error)
                    InstabugSDKLogger.e("IBG-Core", error, e)
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The name check and the queueing happen on the executor, not on the caller's thread.
        executor.execute {
            checkActivityForDetection(activity)
        }
    }

    private fun checkActivityForDetection(activity: Activity) {
        if (!isPlayCoreActivity(activity::class.simpleName))
            return

        postIoThenMainTask {
            try {
                // Keyboard detection only starts on OS version 30 or higher; lower versions just
                // log and skip it.
                if (DeviceStateProvider.getOSVersion() >= 30)
                    keyboardDetector.startDetection(activity)
                else
                    InstabugSDKLogger.d("IBG-Core", "Skipping keyboard duration detection")
            } catch (throwable: Throwable) {
                val errorMessage = "Error while initializing RatingDialogDetection ".constructErrorMessage(throwable)
                InstabugCore.reportError(throwable, errorMessage)
                InstabugSDKLogger.e("IBG-Core", errorMessage, throwable)
            }
        }
    }

    private fun isPlayCoreActivity(activityName: String?): Boolean {
        // Surrounding whitespace is trimmed, and the match is exact and case-sensitive; a null
        // name gives false.
        return activityName?.trim() == "PlayCoreDialogWrapperActivity"
    }


    /**
     * Shares the queue name with postIoThenMainTask, so every task from this class runs in posting
     * order.
     */
    private fun postIoTask(runnable: () -> Unit) {
        PoolProvider.postOrderedIOTask("RATING_DIALOG_EXECUTOR") {
            runIfEnabled(runnable)
        }
    }

    private fun postIoThenMainTask(runnable: () -> Unit) {
        PoolProvider.postOrderedIOTask("RATING_DIALOG_EXECUTOR") {
            runOnMainIfEnabled(runnable) // callback is run on the main thread
        }
    }

    @VisibleForTesting
    fun setEndTimeMillis(timestamp: Long?) {
        endTimeMillis = timestamp
    }

    @VisibleForTesting
    fun setStartTime(timestamp: Long?) {
        startTime = timestamp
    }

    @VisibleForTesting
    fun setEndTime(timestamp: Long?) {
        endTime = timestamp
    }

    /**
     * Null, zero and negative values all count as not positive.
     */
    private fun isPositive(number: Long?): Boolean = number?.let { it > 0 } ?: false

    /**
     * Requires ready session data, all three timestamps set and positive, and an end strictly
     * after the start; for example, start 1,000 and end 1,000 is rejected, as is an end without a
     * stored start.
     */
    private fun shouldSendSession(): Boolean =
        sessionDataProvider.isSessionDataReady() && isPositive(startTime) && isPositive(endTime) && isPositive(endTimeMillis)
                && (endTime ?: 0L) > (startTime ?: 0L)


    private fun clearTimestamps() {
        // Uses the same OS version gate as startDetection, so reset is only called where detection
        // could have started.
        if (DeviceStateProvider.getOSVersion() >= 30)
            keyboardDetector.reset()

        startTime = null
        endTime = null
        endTimeMillis = null
    }

    private fun sendDetectionSession() {
        // The zero fallbacks never reach the record, because shouldSendSession rejects any null
        // timestamp.
        val internalEndTime = endTime ?: 0
        val internalStartTime = startTime ?: 0
        val internalEndTimeMillis = endTimeMillis ?: 0

        if (shouldSendSession()) {
            val keyboardDuration =
                if (DeviceStateProvider.getOSVersion() >= 30)
                    keyboardDetector.duration
                else
                    0L

            // Duration is end minus start in microseconds; for example, 2,000,000 − 500,000 gives
            // 1,500,000. The keyboard duration is 0 below OS version 30.
            val data = RatingDialogData(internalEndTimeMillis, (internalEndTime - internalStartTime), keyboardDuration)
            SessionV3Manager.postEvent(V3SessionEvents.Record(data), true)
        }
    }

}
