/*
 * Provides helpers that decide whether notifications can be shown and that choose a notification
 * channel, plus one that flushes push-viewed events through CleverTapAPI. Channel selection tries
 * the FCM channel first, then the manifest default channel, and then creates a fallback channel.
 * Failures are logged and turned into fallback results rather than thrown.
 */
package o

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.ManifestInfo
import com.clevertap.android.sdk.task.CTExecutorFactory
import com.clevertap.android.sdk.events.EventGroup
import java.util.concurrent.Future

fun Context.isApiAbove(apiTargetLevel: Int): Boolean {
    // Returns true only when both the running device and the app's target SDK exceed the level.
    // For example, a device at 33 with target 30, checked at level 31, gives false.
    return Build.VERSION.SDK_INT > apiTargetLevel && this.targetSdkVersion() > apiTargetLevel
}

fun Context.targetSdkVersion(): Int {
    return this.applicationContext.applicationInfo.targetSdkVersion
}

fun Context.isChannelEnabled(channelId: String): Boolean {
    return if (Build.VERSION.SDK_INT >= 26) {
        try {
            // getNotificationChannel returns null for an unknown id, so reading importance throws,
            // and the catch then reports the channel as disabled.
            areNotificationsEnabled() && (getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager).getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE
        } catch (t: Exception) {
            SdkLog.error()
            false
        }
    } else areNotificationsEnabled()
}

fun Context.areNotificationsEnabled(): Boolean {
    return try {
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } catch (t: Exception) {
        SdkLog.error()
        t.printStackTrace()
        // If the check itself fails, notifications are assumed to be enabled.
        true
    }
}

/**
 * Returns notification channelId from the notification to process further
 * Checks for fcm_fallback Id in case if valid ID is not available
 *
 * @param context        - Context
 * @return NotificationChannel Id
 */
fun NotificationManager.getOrCreateChannelId(fcmChannelId: String?, context: Context): String? {
    return try {
        // Each candidate id is used only if that channel already exists on this manager.
        if (!fcmChannelId.isNullOrEmpty() && getNotificationChannel(fcmChannelId) != null) {
            // Use channel id from FCM SDK
            fcmChannelId
        } else {
            val ctCacheNotificationChannel = ManifestInfo.getInstance(context).devDefaultPushChannelId

            return if (!ctCacheNotificationChannel.isNullOrEmpty() && getNotificationChannel(
                    ctCacheNotificationChannel
                ) != null
            ) {
                // Use channelId from CleverTap
                ctCacheNotificationChannel
            } else {
                if (ctCacheNotificationChannel.isNullOrEmpty()) {
                    SdkLog.debug()
                } else {
                    SdkLog.debug()
                }
                // Fall back to the SDK's default channel, creating it if missing
                if (getNotificationChannel("fcm_fallback_notification_channel") == null) {
                    // If looking up the label resource throws, the channel name falls back to
                    // Misc.
                    val name = try {
                        context.getString(
                            com.clevertap.android.sdk.R.string.ct_fcm_fallback_notification_channel_label
                        )
                    } catch (ex: Exception) {
                        "Misc"
                    }
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val cleverTapDefaultChannel = NotificationChannel(
                        "fcm_fallback_notification_channel",
                        name,
                        importance
                    )
                    SdkLog.debug()
                    createNotificationChannel(cleverTapDefaultChannel)
                }
                "fcm_fallback_notification_channel"
            }
        }
    } catch (t: Exception) {
        t.printStackTrace()
        // Any exception from the channel lookups or the channel creation yields null instead of an
        // id.
        null
    }
}

fun CleverTapAPI.flushPushImpressionsOnPostAsyncSafely(logTag: String, caller: String, context: Context) {
    // The flush runs on the SDK executor, but this function then blocks on get(), so the caller
    // waits until push-viewed events are sent or the task fails.
    val flushFuture: Future<*> = CTExecutorFactory.executors(coreState.config).postAsyncSafelyTask<Void?>()
        .submit(logTag) {
            try {
                coreState.baseEventQueueManager.flushQueueSync(
                    context,
                    EventGroup.PUSH_NOTIFICATION_VIEWED,
                    caller
                )
            } catch (t: Exception) {
                coreState.config.logger
                // Flush errors are caught inside the task, so the outer catch sees only errors
                // raised by get() itself, such as interruption.
                SdkLog.debug()
            }
            null
        }
    try {
        flushFuture.get()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
