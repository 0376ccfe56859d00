/*
 * Builds a custom-layout notification with an optional countdown timer and progress bar. update()
 * creates collapsed, heads-up and, if expandable, expanded RemoteViews, and wires them into a
 * NotificationCompat builder with open and dismiss intents. It then starts the countdown or hides
 * the timer, and build() yields the Notification. updateProgress() and hideProgress() edit
 * whichever views update() made and share endTimeMillis and the lazily captured clock, so update()
 * must run first; before it, build() returns null.
 */
package o

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.app.dream11.notifications.D11ForegroundNotificationService
import com.app.dream11.notifications.D11NotificationData
import com.app.dream11Pro.R
import java.util.concurrent.TimeUnit

//remote view notification builder
class RemoteViewNotificationBuilder(private val context: Context) {

    /**
     * All null until update(); bigViews stays null for non-expandable data, and later methods skip
     * null views.
     */
    private var headsUpViews: RemoteViews? = null
    private var contentViews: RemoteViews? = null
    private var bigViews: RemoteViews? = null
    private var builder: NotificationCompat.Builder? = null

    // time captured on first use, the start point of the countdown progress
    private val clock: Long by lazy(ClockProvider)
    /**
     * Stays 0 until parseEndTime() gets a non-blank value; a blank one leaves the previous value
     * in place.
     */
    private var endTimeMillis: Long = 0

    companion object {

        /**
         * Fixed request code 10 with FLAG_UPDATE_CURRENT reuses an earlier PendingIntent whose
         * Intent matches (same action and URI) instead of adding another.
         */
        private fun buildOpenIntent(context: Context, url: String): PendingIntent {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)

            return PendingIntent.getActivity(
                context,
                10,
                i,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        /**
         * The notification id is also the request code, so each notification gets its own dismiss
         * PendingIntent; FLAG_CANCEL_CURRENT replaces a matching earlier one.
         */
        private fun buildDismissIntent(context: Context, notificationId: Int): PendingIntent {
            val i = Intent(context, D11ForegroundNotificationService::class.java)
            i.action = "dismiss"
            i.putExtra("notificationId", notificationId)
            return PendingIntent.getService(
                context,
                notificationId,
                i,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

    }

    /**
     * Recreates every view and the builder on each call; only clock, once read, carries over.
     */
    fun update(notificationData: D11NotificationData): RemoteViewNotificationBuilder {
        headsUpViews = RemoteViewsBuilder.createHeadsUpViews(
            context.packageName,
            notificationData.type,
            notificationData.title
        )

        contentViews = RemoteViewsBuilder.createContentViews(
            context.packageName,
            notificationData.type
        )

        bigViews = if (notificationData.isExpandable) {
            RemoteViewsBuilder.createBigViews(
                context.packageName,
                notificationData.subtitle,
                notificationData.title
            )
        } else {
            null
        }

        // The ongoing flag set here is overwritten by the parseEndTime branch below;
        // setOnlyAlertOnce stops rebuilds from alerting again.
        builder =
            androidx.core.app.NotificationCompat.Builder(
                context,
                notificationData.notificationChannel
            )
                .setColor(ContextCompat.getColor(context, R.color.theme))
                .setSmallIcon(R.drawable.ic_notification)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setOngoing(notificationData.endTime.isNotBlank())
                .setStyle(
                    NotificationCompat.DecoratedCustomViewStyle()
                )
                .setCustomContentView(contentViews)
                .setCustomHeadsUpContentView(headsUpViews)


        // The banner bitmap arrives later from the load callback and is written into bigViews at
        // that point.
        bigViews?.let {
            builder?.setCustomBigContentView(it)
            updateImage(notificationData.bannerUrl)
            it.setOnClickPendingIntent(
                R.id.ivDiscard, buildDismissIntent(
                    context,
                    notificationData.notificationId
                )
            )
        }
        builder?.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder?.setContentIntent(buildOpenIntent(context, notificationData.deeplink))

        // True only for an end time after clock; a blank or past endTime hides the timer and makes
        // the notification dismissable.
        if (parseEndTime(notificationData.endTime)) {
            builder?.setOngoing(true)
            // clock was just captured by parseEndTime, so elapsed is near 0 and the bar shows its
            // floor of 5.
            updateProgress(currentTime())
        } else {
            hideProgress()
            builder?.setOngoing(false)
        }

        return this
    }

    fun build() = builder?.build()


    /**
     * Reading clock here fixes the countdown start if no earlier call has read it.
     */
    private fun parseEndTime(endTime: String): Boolean {
        if (endTime.isBlank())
            return false

        endTimeMillis =
            endTime.parseDate(
                "dd/MM/yyyy HH:mm:ss"
            ).time

        return (endTimeMillis - clock) > 0
    }

    /**
     * True only once timeMillis is past the end: an end of 1000 and a time of 1200 give -200 < 0.
     */
    fun isRunning(timeMillis: Long): Boolean {
        return (endTimeMillis - timeMillis) < 0
    }

    /**
     * E.g. end 600 000 ms after clock and timeMillis 90 000 ms after clock: totalSeconds 600,
     * elapsedSeconds 90, progress 15, and the 510 000 ms left reads "08:30".
     */
    fun updateProgress(timeMillis: Long) {
        val timeDiff = endTimeMillis - timeMillis
        // The floor of 1 avoids dividing by zero when the end is less than a second after clock.
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(endTimeMillis - clock).coerceAtLeast(1)
        val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(timeMillis - clock)
        val progress = (elapsedSeconds * 100 / totalSeconds).toInt()
        var displayProgress = progress
        // 10 s into 600 s gives 1, which is shown as 5, so the bar never looks empty.
        if (progress <= 5) {
            displayProgress = 5
        }

        // Minutes are not capped at 59: 75 minutes left reads "75:00".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeDiff) % 60
        val remaining = "%02d:%02d".format(minutes, seconds)

        contentViews?.let {
            it.setProgressBar(com.alralin.commons.R.id.progress_bar, 100, displayProgress, false)
            it.setTextViewText(R.id.tvTimer, remaining)
        }
        headsUpViews?.let {
            it.setProgressBar(com.alralin.commons.R.id.progress_bar, 100, displayProgress, false)
            it.setTextViewText(R.id.tvTimer, remaining)
        }
        // The expanded view gets only the timer text, with no progress bar update.
        bigViews?.let {
            it.setTextViewText(R.id.tvTimer, remaining)
        }
    }

    fun hideProgress() {
        contentViews?.let {
            it.setViewVisibility(com.alralin.commons.R.id.progress_bar, View.GONE)
            it.setViewVisibility(R.id.timerGroup, View.GONE)
        }
        headsUpViews?.let {
            it.setViewVisibility(com.alralin.commons.R.id.progress_bar, View.GONE)
            it.setViewVisibility(R.id.timerGroup, View.GONE)
        }
        bigViews?.let {
            it.setViewVisibility(R.id.timerGroup, View.GONE)
        }
    }

    /**
     * Blank URLs load nothing; a null bitmap or a failed load leaves the expanded view as it was.
     */
    private fun updateImage(url: String) {
        if (url.isNotBlank()) {
            ImageLoader.loadImage(context, url,
                object : ImageLoader.LoadCallback {
                    override fun onDrawableLoadSuccess(data: Any?) {
                        val imageBitmap = data as Bitmap?
                        imageBitmap?.let { bitmap ->
                            bigViews?.let { remoteView ->
                                remoteView.setImageViewBitmap(R.id.imageView, bitmap)
                            }
                        }
                    }

                    override fun onDrawableLoadFailed() {

                    }
                }
            )
        }
    }
}
