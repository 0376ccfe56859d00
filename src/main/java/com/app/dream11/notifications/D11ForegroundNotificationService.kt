/*
 * A started service, with no binding, that turns a parcelled notification payload into a
 * foreground notification through OngoingNotificationManager, or dismisses a notification when the
 * intent action is "dismiss". The manager is created lazily with a callback that stops the service
 * when it reports it is finished, and it is released in onDestroy.
 */
package com.app.dream11.notifications

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import common.OngoingNotificationManager
import common.StopSelfCallback

/*
 * Foreground service to perform ongoing operations for a notification.
 */
class D11ForegroundNotificationService : Service() {
  private val stopCallback: StopSelfCallback = object : StopSelfCallback {
    override fun onFinished() {
      stopSelf()
    }
  }

  private val ongoingNotificationManager by lazy {
    OngoingNotificationManager(this, stopCallback)
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (intent?.action == "dismiss") {
      // A missing extra or id falls back to 0.
      val notificationId = intent.extras?.getInt("notificationId")?: 0
      ongoingNotificationManager.dismiss(notificationId)
    } else {
      // From API 33 on, the typed getParcelable overload is used; older versions use the
      // deprecated call with a cast.
      val notificationData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent?.extras?.getParcelable(
          "data",
          D11NotificationData::class.java
        )
      } else {
        @Suppress("DEPRECATION")
        intent?.extras?.getParcelable("data") as D11NotificationData?
      }
      if (notificationData != null) {
        val notification = ongoingNotificationManager.createNotification(notificationData)
        // When the manager returns no notification, the service does not enter the foreground.
        notification?.let {
          startForegroundCompat(notificationData.notificationId, it)
        }
      }
    }
    return super.onStartCommand(intent, flags, startId)
  }


  /**
   * @param id The notification id.
   * @param notification The notification object,
   */
  private fun startForegroundCompat(id: Int, notification: Notification) {
    if (Build.VERSION.SDK_INT > 28) {
      // Above API 28, the overload with a foreground service type is used; it passes the given
      // constant from API 34 on and 0 before that.
      startForeground(
        id, notification,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) 1073741824 else 0
      )
    } else {
      startForeground(id, notification)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    ongoingNotificationManager.release()
  }

  /**
   * Binding is not supported.
   */
  override fun onBind(intent: Intent?): IBinder? = null
}
