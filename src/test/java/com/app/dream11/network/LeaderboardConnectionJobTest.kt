package com.app.dream11.network

import android.os.Looper
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.dream11.ReactHomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's WebSocket (the leaderboard's subscriptions) follows the app: the connection manager that
 * the app starts connects it when a screen starts and closes it once the app has stayed in the
 * background for the configured time.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardConnectionJobTest {
  companion object {
    private val socket = standin.StandInSocket()

    @JvmStatic @BeforeClass
    fun startSocket() {
      System.setProperty("api.webSocketUrl", "ws://127.0.0.1:${socket.start()}/subscriptions")
    }

    @JvmStatic @AfterClass
    fun stopSocket() = socket.stop()
  }

  private fun awaitConnections(count: Int) {
    val deadline = System.currentTimeMillis() + 10_000
    while (socket.openConnections != count && System.currentTimeMillis() < deadline) Thread.sleep(20)
    assertEquals(count, socket.openConnections)
  }

  @Test
  fun theSocketConnectsInTheForegroundAndClosesAfterTheBackgroundTimeout() {
    DataHolderFactory.getInstance().provider.device.database.storage.setClientConfigData(
        "{\"should_enable_push_leaderboard\": true, \"max_connect_retries\": 0, \"socket_bkgd_timeout\": 30}")
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
    awaitConnections(1)

    home.pause().stop()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
    awaitConnections(1)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    awaitConnections(0)
  }
}
