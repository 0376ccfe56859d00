/*
 * createNotification returns the first notification and, when the data has an end time, starts a
 * one-second tick on the main thread. Each tick rebuilds the same builder and reposts the
 * notification under the data's id. dismiss and release cancel the tick. createNotification
 * releases the previous tick first, so at most one tick chain runs.
 */
package common

import android.app.Notification
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.app.dream11.notifications.D11NotificationData
import o.RemoteViewNotificationBuilder
import o.currentTime

/**
 * Keeps the ongoing match-status notification current: builds it from the push data, then once a
 * second moves its countdown on until the end time has passed, shows it finished and tells the
 * service to stop.
 */
class OngoingNotificationManager(private val context: Context, private val callback: StopSelfCallback) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the tick waiting to run, so release can remove it from the handler; it is null when no
     * countdown is active.
     */
    private var ticker: Runnable? = null

    fun createNotification(data: D11NotificationData): Notification? {
        release()
        val builder = RemoteViewNotificationBuilder(context).update(data)
        val notification = builder.build()
        // If build returns null or the end time is blank, the notification is returned with no
        // countdown.
        if (notification != null && data.endTime.isNotBlank()) {
            val tick = object : Runnable {
                override fun run() {
                    val now = currentTime()
                    // When isRunning(now) returns true, the progress is hidden and the chain ends
                    // with onFinished; otherwise the progress advances and the tick reposts itself
                    // one second later.
                    val finished = builder.isRunning(now)
                    if (finished) builder.hideProgress() else builder.updateProgress(now)
                    builder.build()?.let { NotificationManagerCompat.from(context).notify(data.notificationId, it) }
                    if (finished) {
                        ticker = null
                        callback.onFinished()
                    } else {
                        handler.postDelayed(this, 1000)
                    }
                }
            }
            ticker = tick
            handler.postDelayed(tick, 1000)
        }
        return notification
    }

    fun dismiss(notificationId: Int) {
        release()
        NotificationManagerCompat.from(context).cancel(notificationId)
        callback.onFinished()
    }

    /**
     * This can be called at any time; with no tick pending it only clears the field.
     */
    fun release() {
        ticker?.let { handler.removeCallbacks(it) }
        ticker = null
    }
}
