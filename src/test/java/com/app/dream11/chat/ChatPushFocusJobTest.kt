package com.app.dream11.chat

import android.app.ActivityManager
import android.content.Context
import com.app.dream11.dream11.ReactHomeActivity
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.SendbirdChat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.MMKVStore

/**
 * A chat's push while the app is in front: the messaging service takes it into the chat's
 * notifications unless the screen in front is that chat's window (JS's chat window of the group
 * has the focus on the home).
 */
@RunWith(RobolectricTestRunner::class)
class ChatPushFocusJobTest {
    @Test
    fun aPushOfTheChatInFocusIsNotNotified() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        // a background-restricted device keeps the chat's notifications at once (not on a thread)
        shadowOf(home.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setBackgroundRestricted(true)
        SendbirdChat.connect("arun", "token") { _, _ -> }
        home.setChatWindowFocus(true, "focus_group")
        val service = Robolectric.setupService(D11PushNotificationService::class.java)
        for (group in listOf("focus_group", "other_group")) {
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("sendbird",
                """{"channel": {"channel_url": "$group", "name": "$group", "custom_type": "GROUP_CHAT"},
                   "message_id": "1", "message": "Toss won", "sender": {"id": "9", "name": "Meena"}}""").build())
        }

        val notified = MMKVStore.getInstance(home).getSerializable("groupNotificationKey") as Map<*, *>
        assertEquals(setOf("other_group"), notified.keys)
    }
}
