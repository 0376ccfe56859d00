/*
 * Keeps an Apollo subscription client connected while the app is in the foreground, and lets it
 * drop after a delay once the app goes to the background. Activity lifecycle callbacks count
 * started activities. The first start enables the manager and hands the state listener to the
 * client. The last stop hands the listener to the client again, disables the manager and posts a
 * timeout that disconnects. The listener turns CONNECTED into counter resets plus an auto-close
 * timer, and DISCONNECTED into a backoff-delayed reconnect while retries remain. Limits and
 * timeouts are read from app config on every access, and timer callbacks run on RxJava's default
 * computation scheduler.
 */
package o

import com.apollographql.apollo.ApolloClient
import io.reactivex.Observable

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.subscription.SubscriptionManagerState
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.concurrent.TimeUnit

public class SubscriptionConnectionManager(
    private val subscriptionClient: ApolloClient,
    private val application: Application,
    private val backoffPolicy: `ActionBar$NavigationMode`
) {
    private val lifecycleCallbacks: LifecycleCallbacks
    private val handler: Handler
    private val onBackgroundRunnable: Runnable
    private val stateChangeListener: registerKey

    /**
     * Set when the auto-close timer fires, so that the next disconnect is not retried.
     * onDisconnected clears it after the retry check.
     */
    private var autoClosed = false

    private var reconnectJob: Disposable? = null
    private var autoCloseJob: Disposable? = null

    /**
     * Both counters go back to 0 on every CONNECTED state and are each capped by
     * maxConnectRetries.
     */
    private var retryCount = 0
    private var autoCloseCount = 0

    /**
     * active tracks whether the last state reported was CONNECTED. enabled is false while the app
     * is in the background, which blocks both retries and auto close.
     */
    private var active = false
    private var enabled = false

    init {
        handler = Handler(Looper.getMainLooper())
        onBackgroundRunnable = Runnable { onBackgroundTimeout() }
        lifecycleCallbacks = LifecycleCallbacks()
        stateChangeListener = registerKey { state ->
            when (state) {
                SubscriptionManagerState.CONNECTED -> onConnected()
                SubscriptionManagerState.DISCONNECTED -> onDisconnected()
                else -> {}
            }
        }
    }

    /**
     * Until this is called, no activity start or stop reaches this manager.
     */
    public fun registerLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Called on the first activity start. Cancelling the pending background timeout means a quick
     * return to the app keeps the existing connection.
     */
    private fun retryConnect() {
        cancelBackgroundTask()

        enabled = true

        subscriptionClient.values(stateChangeListener)
    }

    private fun cancelBackgroundTask() {
        handler.removeCallbacks(onBackgroundRunnable)
    }

    private fun scheduleReconnect() {
        // retryIfNeeded increments retryCount only after this call, so the first retry gets
        // backoffPolicy.valueOf(0) milliseconds.
        reconnectJob = Observable.timer(backoffPolicy.valueOf(retryCount), TimeUnit.MILLISECONDS).subscribe {
            reconnect()
        }
    }

    private fun shouldRetry(): Boolean {
        // For example, with a maximum of 3, retries are scheduled at counts 0, 1 and 2. Later
        // disconnects get none until a connect resets the count.
        return isPushLeaderboardEnabled && enabled && (retryCount < maxConnectRetries) && !autoClosed
    }

    private fun shouldAutoClose(): Boolean {
        return isPushLeaderboardEnabled && enabled && (autoCloseCount < maxConnectRetries)
    }

    /**
     * Also disposes reconnectJob, which has already fired when this runs from the timer.
     */
    private fun reconnect() {
        subscriptionClient.`$values`().Instrument()
        disposeReconnect()
    }

    private fun disposeReconnect() {
        reconnectJob?.dispose()
    }

    private fun disposeAutoClose() {
        autoCloseJob?.dispose()
    }

    private fun onConnected() {
        // The counters are reset before startAutoClose, so the delay is computed with
        // autoCloseCount at 0.
        active = true
        retryCount = 0
        autoCloseCount = 0

        cancelBackgroundTask()

        disposeAutoClose()

        startAutoClose()
    }

    private fun onDisconnected() {
        active = false
        // The retry check runs before autoClosed is cleared, so only the disconnect that follows
        // an auto close skips its retry.
        retryIfNeeded()
        autoClosed = false
    }

    private fun retryIfNeeded() {
        if (shouldRetry()) {
            scheduleReconnect()
            retryCount++
        }
    }

    private fun startAutoClose() {
        if (shouldAutoClose()) {
            scheduleAutoClose()
            autoCloseCount++
        }
    }

    // The first auto close waits a random time within the configured window, later ones follow the backoff policy
    private fun scheduleAutoClose() {
        // Reads the count before startAutoClose increments it.
        val count = autoCloseCount
        val delay = if (count == 0) randomAutoCloseDelay() else backoffPolicy.valueOf(count)
        autoCloseJob = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe {
            // autoClosed is set before the client call, so a DISCONNECTED report that follows
            // skips the retry.
            autoClosed = true
            subscriptionClient.`$values`().Instrument()
        }
    }

    private fun disconnect() {
        subscriptionClient.`$values`().`$values`()
    }

    private fun onAppBackgrounded() {
        subscriptionClient.`$values`(stateChangeListener)
        enabled = false
        // If an activity starts before backgroundTimeoutMillis has passed, retryConnect removes
        // this callback.
        handler.postDelayed(onBackgroundRunnable, backgroundTimeoutMillis)
    }

    private fun onBackgroundTimeout() {
        disconnect()
        // onDisconnected is called directly. Because enabled is already false, no reconnect is
        // scheduled, but active and autoClosed are reset.
        onDisconnected()
    }

    public inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Started minus stopped activities. A move from 0 to 1 re-enables the manager, and a move
         * from 1 to 0 backgrounds the app.
         */
        private var startedCount = 0

        override fun onActivityStarted(activity: Activity) {
            if (++startedCount == 1) {
                retryConnect()
            }
            // Starting a BaseActivity while push leaderboard is on and the client is not connected
            // calls reconnect at once, whatever the retry count.
            if (activity is BaseActivity && isPushLeaderboardEnabled && !active) {
                reconnect()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (--startedCount == 0) {
                onAppBackgrounded()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }

    private companion object {
        private const val CONNECT_RETRIES_CONFIG_KEY = "max_connect_retries"
        private const val BACKGROUND_TIME_CONFIG_KEY = "socket_bkgd_timeout"
        private const val AUTO_CLOSE_TIMEOUT_FIELD_NAME = "ws_autoclose_start_min"
        private const val AUTO_CLOSE_END_FIELD_NAME = "ws_autoclose_end_min"
        private const val SHOULD_ENABLE_PUSH_LEADERBOARD_CONFIG_KEY = "should_enable_push_leaderboard"
        private val maxConnectRetries: Int
            get() = ServiceFactory.values().appService.`$values`().Instrument(CONNECT_RETRIES_CONFIG_KEY).toInt()
        private val isPushLeaderboardEnabled: Boolean
            get() = ServiceFactory.values().appService.`$values`().`$values`(SHOULD_ENABLE_PUSH_LEADERBOARD_CONFIG_KEY)
        /**
         * The config value is in seconds; for example, 30 becomes 30000 ms.
         */
        private val backgroundTimeoutMillis: Long
            get() = ServiceFactory.values().appService.`$values`().Instrument(BACKGROUND_TIME_CONFIG_KEY) * 1000
        private val autoCloseTimeOutInMillis: Int
            get() {
                val autoCloseMin = ServiceFactory.values().appService.`$values`().Instrument(AUTO_CLOSE_TIMEOUT_FIELD_NAME)
                // The config value is in minutes; for example, 5 becomes 300000 ms.
                return autoCloseMin.toInt() * 60 * 1000
            }
        private val autoCloseEndMillis: Int
            get() {
                val autoCloseMin = ServiceFactory.values().appService.`$values`().Instrument(AUTO_CLOSE_END_FIELD_NAME)
                return autoCloseMin.toInt() * 60 * 1000
            }

        private fun randomAutoCloseDelay(): Long {
            val end = autoCloseEndMillis
            val start = autoCloseTimeOutInMillis
            // The end must exceed the start, because nextInt needs a positive bound. For example,
            // a start of 5 and an end of 10 minutes give a delay from 300000 up to 599999 ms.
            return (Random().nextInt(end - start) + start).toLong()
        }
    }
}
