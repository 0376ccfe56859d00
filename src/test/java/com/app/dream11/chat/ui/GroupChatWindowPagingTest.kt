/*
 * Checks that the group window pages backwards through a long channel. The test connects as arun,
 * creates a public channel with meena and sends 130 messages. It then points the app's storage at
 * arun, marks the chat SDK as initialised in the client config and starts a presenter on that
 * channel. The first load shows the newest 100 messages. Reporting an idle scroll makes the
 * presenter fetch the older 30 and put them in front. The finally block ends the presenter and
 * restores the shared config and the SDK's initialized flag, since both outlive the test.
 */
package com.app.dream11.chat.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The group window on a long thread: it opens on the newest page of the channel, and once the list
 * rests at its top, the page before it is fetched and goes above the loaded messages, in order.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatWindowPagingTest {
    /**
     * Pumps the main looper until the condition holds or 60 seconds pass. On timeout it returns
     * silently, so the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun restingAtTheTopLoadsTheOlderMessagesAboveTheLoadedOnes() {
        Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
        SendbirdChat.connect("arun", "token") { _, _ -> }
        var channel: GroupChannel? = null
        GroupChannel.createChannel(GroupChannelCreateParams().apply {
            setCustomType("GROUP_CHAT"); setPublic(true); name = "Long thread"; channelUrl = "window_long_thread"
            userIds = listOf("meena")
        }) { c, _ -> channel = c }
        // createChannel answers through its callback, and the sends below need the channel, so the
        // looper is pumped until it arrives.
        idleUntil { channel != null }
        // With 130 messages the first page holds messages 30 to 129 and a second, shorter page
        // holds 0 to 29, as the assertions below expect.
        repeat(130) { channel!!.sendUserMessage(UserMessageCreateParams("message $it")) { _, _ -> } }
        shadowOf(Looper.getMainLooper()).idle()
        val storage = DataHolderFactory.getInstance().provider.getDevice().getStorageProvider().getStorage()
        storage.setString("sb_user_id", "arun")
        // The old config is read before the override so the finally block can put it back.
        val config = storage.getClientConfigData()
        storage.setClientConfigData("""{"can_sendbird_SDKInitialised": true}""")
        val presenter = o.Keep.getInstance().createGroupChatWindowPresenter()
        try {
            presenter.onStart(GroupChatFlowState("window_long_thread", "chat_list"))
            presenter.postPageVM(presenter.pageVM)
            val window = presenter.pageVM.chatWindowVM
            fun shown() = window.listOfSections().flatMap { it.messages }.map { it.iMessage.message }
            // Waits until the initial load has finished and at least one message is on the page.
            idleUntil { !presenter.isInitialLoading && shown().isNotEmpty() }
            assertEquals((30 until 130).map { "message $it" }, shown())

            // An idle scroll state with zero offsets is how the list reports resting at its top,
            // which should start the fetch of the page before.
            presenter.onRecyclerScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE, 0, 0)
            idleUntil { shown().size == 130 }
            assertEquals((0 until 130).map { "message $it" }, shown())
            assertFalse(presenter.isPaginationMessageLoadingInProgress)
            // a short page is the first of the thread: no more fetches from the top
            assertFalse(presenter.isTopPaginationEnable)
        } finally {
            presenter.onDestroy()
            storage.setClientConfigData(config)
            // Resets the SDK's private initialized flag through reflection so the next test starts
            // with an uninitialised SDK.
            SendbirdChat::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        }
    }
}
