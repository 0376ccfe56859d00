package com.app.dream11.network

import android.os.Looper
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.dream11.ReactHomeActivity
import o.PrefetchTracker
import org.junit.After
import org.junit.Assert.assertEquals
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
    while (PrefetchTracker.results["offers"] !is com.app.dream11.core.service.graphql.api.OffersQuery.Data ||
        PrefetchTracker.results["upcomingMatches"] !is ShmeUpcomingMatchesQuery.Data) {
      if (System.currentTimeMillis() > deadline) break
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    val matches = PrefetchTracker.results["upcomingMatches"] as ShmeUpcomingMatchesQuery.Data
    assertEquals(listOf("IND vs AUS", "ENG vs NZ", "SA vs PAK"), matches.site.matches.edges.map { it.name })
  }

  /** A signed-in user's carousel: the server's answer to the home's MyMatchesCarousel, the user's matches of the game. */
  @Test
  fun theHomePrefetchesTheSignedInUsersMatchesOfTheActiveGame() {
    server.start(port)
    PrefetchTracker.results.remove("myMatches")
    fun post(body: String): String = (java.net.URL("http://127.0.0.1:$port/graphql").openConnection() as java.net.HttpURLConnection).run {
      doOutput = true
      outputStream.use { it.write(body.toByteArray()) }
      inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }
    post("""{"operationName":"loginGetOTP","variables":{"mobile":"9000000101","site":"cricket"}}""")
    val login = com.google.gson.JsonParser.parseString(post("""{"operationName":"loginVerifyOTP","variables":""" +
        """{"mobile":"9000000101","otp":"${server.lastOtp("9000000101")}"}}""")).asJsonObject
        .getAsJsonObject("data").getAsJsonObject("loginVerifyOTP")
    common.DeviceInitializer.init(org.robolectric.RuntimeEnvironment.getApplication()).database.storage
        .setString("access_token", login.get("accessToken").asString)
    Robolectric.buildActivity(ReactHomeActivity::class.java).setup()

    val deadline = System.currentTimeMillis() + 10_000
    while (PrefetchTracker.results["myMatches"] !is MyMatchesCarouselQuery.Data && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    val carousel = PrefetchTracker.results["myMatches"] as MyMatchesCarouselQuery.Data
    assertEquals(listOf("ENG vs NZ", "IND vs AUS"), carousel.site.matches.edges.map { it?.name })
    assertEquals(listOf(3, 2), carousel.site.matches.edges.map { it?.joinedContestsCount })
  }
}

