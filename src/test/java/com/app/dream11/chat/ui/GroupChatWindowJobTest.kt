package com.app.dream11.chat.ui

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.app.dream11Pro.R
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import common.ViewEvent
import common.GroupChatWindowBinding
import o.GroupChatHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The group chat window as GroupChatWindowFragment puts it together: the presenter from
 * o.Keep opened on a group of the Sendbird stand-in, its page bound to the window's
 * layout (variable 24, as bindVM does), with its toolbar showing the group's name. A message typed
 * into the window's field and sent with its send button lands in the group's channel, and the field
 * is emptied. A user only invited to the group sees the not-a-member notice in place of the input bar.
 * Another member's reaction reaches the open window from the chat server; an admin's mute shows.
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
        SendbirdChat.connect("arun", "token") { _, _ -> }
        GroupChannel.createChannel(GroupChannelCreateParams().apply {
            setCustomType("GROUP_CHAT"); setPublic(true); name = "Friday five-a-side"; channelUrl = "window_friday_five"
            userIds = listOf("meena")
        }) { _, _ -> }
        asArun { home, presenter -> sendFromTheWindow(home, presenter) }
    }

    @Test
    fun anInvitedUserSeesTheNotMemberNoticeInPlaceOfTheInputBar() {
        // Meena's private group, to which Arun is invited but has not joined
        SendbirdChat.connect("meena", "token") { _, _ -> }
        GroupChannel.createChannel(GroupChannelCreateParams().apply {
            setCustomType("GROUP_CHAT"); name = "Saturday nets"; channelUrl = "window_saturday_nets"
            userIds = listOf("arun")
        }) { _, _ -> }
        SendbirdChat.connect("arun", "token") { _, _ -> }
        asArun { home, presenter ->
            val binding = openWindow(home, presenter, "window_saturday_nets")
            assertEquals(View.GONE, binding.chatInput.root.visibility)
            val notice = binding.root.findViewById<View>(R.id.group_chat_notice) as ViewGroup
            assertEquals(View.VISIBLE, notice.visibility)
            assertEquals(listOf(home.getString(R.string.group_chat_not_member_message)),
                (0 until notice.childCount).map { notice.getChildAt(it) as TextView }
                    .filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
        }
    }

    /** Meena reacts to her message in Arun's open window: the message shows it, and its long press opens who reacted. */
    @Test
    fun anotherMembersReactionShowsOnTheMessageAndOpensWhoReacted() {
        val group = meenasGroup("window_derby_day")
        group.sendUserMessage(UserMessageCreateParams("what a goal!")) { _, _ -> }
        shadowOf(Looper.getMainLooper()).idle()
        SendbirdChat.connect("arun", "token") { _, _ -> }
        asArun { home, presenter ->
            openWindow(home, presenter, "window_derby_day")
            fun message() = presenter.pageVM.chatWindowVM.listOfSections().flatMap { it.messages }
                .firstOrNull { it.iMessage.message == "what a goal!" }
            idleUntil { message() != null }
            // Meena, on her phone, reacts: the chat server tells Arun's app
            SendbirdChat.connect("meena", "token") { _, _ -> }
            group.addReaction(group.lastMessage!!, "fire") { _, _ -> }
            SendbirdChat.connect("arun", "token") { _, _ -> }
            idleUntil { message()!!.reactions.reactionData != null }
            assertEquals(listOf("fire" to listOf("meena")),
                message()!!.reactions.reactionData!!.reactionModelList.map { it.key to it.userIds })
            val events = mutableListOf<Any>()
            presenter.onCreateView { events += it }
            presenter.openReactionBottomSheet(message()!!)
            assertTrue(events.any { it is ViewEvent && it.type == 1003 && it.data is ChatReactionViewAllBottomSheetFlowState })
        }
    }

    /** Meena, the group's admin, muted Arun for an hour: his window shows him muted until then. */
    @Test
    fun aMemberTheAdminMutedSeesHimselfMuted() {
        meenasGroup("window_quiet_nets").muteUser("arun", "spam", 3600) { }
        SendbirdChat.connect("arun", "token") { _, _ -> }
        asArun { home, presenter ->
            openWindow(home, presenter, "window_quiet_nets")
            idleUntil { presenter.pageVM.userMuteEndDate.get()?.isNotEmpty() == true }
            assertTrue(presenter.pageVM.isUserMuted.get() == true)
        }
    }

    /** Meena's public group with Arun in it, she its admin. */
    private fun meenasGroup(url: String): GroupChannel {
        SendbirdChat.connect("meena", "token") { _, _ -> }
        var group: GroupChannel? = null
        GroupChannel.createChannel(GroupChannelCreateParams().apply {
            setCustomType("GROUP_CHAT"); setPublic(true); name = url; channelUrl = url
            userIds = listOf("arun"); operatorUserIds = listOf("meena")
        }) { c, _ -> group = c }
        return group!!
    }

    private fun asArun(open: (ReactHomeActivity, GroupChatWindowPresenter) -> Unit) {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val storage = DataHolderFactory.getInstance().provider.getDevice().getStorageProvider().getStorage()
        storage.setString("sb_user_id", "arun")
        val config = storage.getClientConfigData()
        storage.setClientConfigData("""{"can_sendbird_SDKInitialised": true}""")
        // the fragment's presenter, started on the flow state the chat list opens the window with
        val presenter = o.Keep.getInstance().createGroupChatWindowPresenter()
        try {
            open(home, presenter)
        } finally {
            // as the window closes: the chat is disconnected; the storage and the chat SDK outlive
            // the test, so the app config goes back as it was and the SDK is uninitialised again
            presenter.onDestroy()
            storage.setClientConfigData(config)
            SendbirdChat::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    private fun openWindow(home: ReactHomeActivity, presenter: GroupChatWindowPresenter, url: String): GroupChatWindowBinding {
        presenter.onStart(GroupChatFlowState(url, "chat_list"))
        val binding = DataBindingUtil.inflate<GroupChatWindowBinding>(
            LayoutInflater.from(home), R.layout.fragment_group_chat_window, null, false
        )
        binding.setVariable(24, presenter.pageVM)
        binding.executePendingBindings()
        // the page posted (the channel loads): bound before, as the chat SDK answers later than the stand-in
        presenter.postPageVM(presenter.pageVM)
        idleUntil { presenter.chatChannel != null && presenter.user != null }
        binding.executePendingBindings()
        return binding
    }

    private fun sendFromTheWindow(home: ReactHomeActivity, presenter: GroupChatWindowPresenter) {
        val binding = openWindow(home, presenter, "window_friday_five")
        // the window's toolbar (toolbar_group_chat) shows the group's name
        val toolbar = DataBindingUtil.getBinding<GroupChatHeaderBinding>(binding.toolbarContainer.getChildAt(0))!!
        assertEquals("Friday five-a-side", toolbar.groupNameText.text.toString())
        assertEquals(View.VISIBLE, binding.chatInput.root.visibility)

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
