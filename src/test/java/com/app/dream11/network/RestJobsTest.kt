package com.app.dream11.network

import com.app.dream11.core.factory.ServiceFactory
import common.AppController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The REST config calls, through the app's settings (AppController) and REST client (ServiceFactory), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RestJobsTest {
  private val server = standin.StandInServer()

  companion object {
    /** Set before the test's application is made: its start-up builds the app's clients with the URLs of that moment. */
    private val port = java.net.ServerSocket(0).use { it.localPort }

    @JvmStatic @org.junit.BeforeClass
    fun pointTheAppAtTheServer() {
      System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
    }
  }

  @After
  fun tearDown() = server.stop()

  @Test
  fun configCallsMapTheServersAnswers() {
    server.start(port)
    val init = AppController().fetchSettings().blockingFirst()
    val games = AppController.getGames()
    assertEquals(listOf("cricket", "football"), games.map { it.getWLSSlug() })
    assertEquals("2", games[1].wlsId)
    assertEquals("http://127.0.0.1/app", init.appUrl)
    val api = ServiceFactory.getInstance().httpClient.get().getHttpInterface()
    assertNotNull(api.getClientConfigData(mapOf("appVersion" to 1)).blockingGet())
    assertNotNull(api.serverTime().blockingGet())
  }
}
