package com.app.dream11.chat.ui

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.app.dream11Pro.R
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import common.GroupChatDependencies
import common.GroupChatWindowBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The group chat window as GroupChatWindowFragment puts it together: the presenter from
 * GroupChatDependencies opened on a group of the Sendbird stand-in, its page bound to the window's
 * layout (variable 24, as bindVM does). A message typed into the window's field and sent with its
 * send button lands in the group's channel, and the field is emptied.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatWindowJobTest {
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aMessageTypedAndSentInTheGroupWindowLandsInTheChannel() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        SendbirdChat.connect("arun", "token") { _, _ -> }
        GroupChannel.createChannel(GroupChannelCreateParams().apply {
            setCustomType("GROUP_CHAT"); setPublic(true); name = "Friday five-a-side"; channelUrl = "window_friday_five"
            userIds = listOf("meena")
        }) { _, _ -> }
        val storage = DataHolderFactory.getInstance().provider.getDevice().getStorageProvider().getStorage()
        storage.setString("sb_user_id", "arun")
        val config = storage.getClientConfigData()
        storage.setClientConfigData("""{"can_sendbird_SDKInitialised": true}""")
        // the fragment's presenter, started on the flow state the chat list opens the window with
        val presenter = GroupChatDependencies.instance.createGroupChatWindowPresenter()
        try {
            sendFromTheWindow(home, presenter)
        } finally {
            // as the window closes: the chat is disconnected; the storage and the chat SDK outlive
            // the test, so the app config goes back as it was and the SDK is uninitialised again
            presenter.onDestroy()
            storage.setClientConfigData(config)
            SendbirdChat::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    private fun sendFromTheWindow(home: ReactHomeActivity, presenter: GroupChatWindowPresenter) {
        presenter.onStart(GroupChatFlowState("window_friday_five", "chat_list"))
        presenter.postPageVM(presenter.pageVM)
        val binding = DataBindingUtil.inflate<GroupChatWindowBinding>(
            LayoutInflater.from(home), R.layout.fragment_group_chat_window, null, false
        )
        binding.setVariable(24, presenter.pageVM)
        binding.executePendingBindings()
        idleUntil { presenter.chatChannel != null && presenter.user != null }
        assertEquals("Friday five-a-side", presenter.pageVM.chatWindowVM.groupName.get())

        binding.chatInput.editText.setText("kick-off at 7?")
        assertEquals("kick-off at 7?", presenter.pageVM.chatInpurBarVM.typedText)
        binding.root.findViewById<View>(R.id.send_message_button)!!.performClick()
        assertEquals("", binding.chatInput.editText.text.toString())

        val channel = presenter.chatChannel!!
        var inChannel = emptyList<String?>()
        idleUntil {
            inChannel = channel.fetchInitialMessages(true, false).blockingFirst().map { it.message }
            inChannel.contains("kick-off at 7?")
        }
        assertTrue(inChannel.toString(), inChannel.contains("kick-off at 7?"))
        assertEquals(1, presenter.numberOfMessagesSent)
    }
}
