package com.app.dream11.network

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.messagepool.NotifyType
import common.MessagePool
import o.NotifyEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's message pool (its dispatcher, as ServiceFactory hands it on) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MessagePoolJobTest {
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
  fun aMessageReachesTheListenersOfItsKindAndRefreshesTheSettingsItChanges() {
    server.start(port)
    val pool = ServiceFactory.getInstance().messagePool
    val heard = mutableListOf<NotifyType>()
    pool.subscribe(NotifyType.REACT_CALLBACK, object : MessagePool.Listener<NotifyEvent> {
      override fun onMessage(message: NotifyEvent) { heard += message.notifyType }
    })
    pool.publish(NotifyEvent(NotifyType.UPDATE_FOLLOW_STATUS))
    pool.publish(NotifyEvent(NotifyType.REACT_CALLBACK))
    assertEquals(listOf(NotifyType.REACT_CALLBACK), heard)
    // Each message asked the server for the app's settings again, in the background.
    val deadline = System.currentTimeMillis() + 20000
    while (server.requests.count { it == "/init/v3" } < 2 && System.currentTimeMillis() < deadline) Thread.sleep(50)
    assertEquals(2, server.requests.count { it == "/init/v3" })
    assertTrue(server.requests.containsAll(listOf("/games", "/init/v3")))
  }
}
