package com.app.dream11.chat

import app.EventsDatabaseHelper
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.ReactHomeActivity
import com.sendbird.android.SendbirdChat
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A chat screen letting the chat go (its presenter's disconnect, not a sign-out) tracks the
 * disconnected event under the name of the screen in front, as the app's platform service knows it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDisconnectScreenJobTest {
    companion object {
        /** No backend left running by an earlier test: the event would be posted there, not kept. */
        @JvmStatic @org.junit.BeforeClass
        fun noBackend() {
            System.clearProperty("api.baseUrl")
        }
    }

    @Test
    fun theDisconnectedEventNamesTheScreenInFront() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
        SendbirdChat.init { }
        val chat = ServiceFactory.getInstance().chatFeature as SendbirdChatFeature
        // a disconnect asked while the feature is still connecting is queued: wait for the connect to end
        val end = System.currentTimeMillis() + 10_000
        while (chat.isConnecting && System.currentTimeMillis() < end) Thread.sleep(20)
        chat.disconnectChat()
        // the disconnected event is tracked on the app's analytics thread, in order: a task after it runs once it is
        val tracked = CountDownLatch(1)
        o.AnalyticsExecutor.execute { tracked.countDown() }
        assertTrue(tracked.await(10, TimeUnit.SECONDS))
        home.pause().stop()

        val database = EventsDatabaseHelper(RuntimeEnvironment.getApplication())
        var disconnected: String? = null
        while (disconnected == null && System.currentTimeMillis() < end + 10_000) {
            disconnected = database.getEvents().map { it.second }.firstOrNull { it.contains("\"eventName\":\"SendbirdDisconnected\"") }
            Thread.sleep(20)
        }
        assertTrue(disconnected.toString(), disconnected!!.contains("\"ScreenName\":\"ReactHomeActivity\""))
    }
}
