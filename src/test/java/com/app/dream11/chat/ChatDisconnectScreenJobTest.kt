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
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A chat screen letting the chat go (its presenter's disconnect, not a sign-out) tracks the
 * disconnected event under the name of the screen in front, as the app's platform service knows it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDisconnectScreenJobTest {
    @Test
    fun theDisconnectedEventNamesTheScreenInFront() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
        SendbirdChat.init { }
        val background = common.TaskRunner::class.java.getDeclaredField("BACKGROUND")
            .apply { isAccessible = true }.get(null) as ThreadPoolExecutor
        val before = background.completedTaskCount
        val chat = ServiceFactory.getInstance().chatFeature as SendbirdChatFeature
        // a disconnect asked while the feature is still connecting is queued: wait for the connect to end
        val end = System.currentTimeMillis() + 10_000
        while (chat.isConnecting && System.currentTimeMillis() < end) Thread.sleep(20)
        chat.disconnectChat()
        while ((background.completedTaskCount <= before || background.taskCount > background.completedTaskCount)
            && System.currentTimeMillis() < end) Thread.sleep(20)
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
