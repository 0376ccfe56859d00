package com.app.dream11.network

import android.os.Looper
import com.app.dream11.dream11.ReactHomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's prefetch, started by the home as it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PrefetchJobTest {
  private val server = standin.StandInServer()

  companion object {
    /** Set before the test's application is made: its start-up builds the app's clients with the URLs of that moment. */
    private val port = java.net.ServerSocket(0).use { it.localPort }

    @JvmStatic @org.junit.BeforeClass
    fun pointTheAppAtTheServer() {
      System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
      System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
    }
  }

  @After
  fun tearDown() = server.stop()

  @Test
  fun theHomePrefetchesTheActiveGamesMatchesAndOffers() {
    server.start(port)
    Robolectric.buildActivity(ReactHomeActivity::class.java).setup()

    val deadline = System.currentTimeMillis() + 10_000
    while (!server.operations.containsAll(listOf("ShmeUpcomingMatches", "Offers", "MyMatchesCarousel")) && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    assertTrue(server.operations.toString(), server.operations.containsAll(listOf("ShmeUpcomingMatches", "Offers", "MyMatchesCarousel")))
  }
}
