package com.app.dream11.chat.presenters

import android.os.Looper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import common.FeatureProvider
import common.PresenterFactory
import o.FeatureManager
import io.reactivex.Observable
import o.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The chat window's presenter (the joined BaseChatWindowPresenter) over the Sendbird stand-in: the
 * page it opens connects the chat and loads its channel, and a message typed and sent shows pending,
 * lands in the channel, and is marked sent in the day's section of the window.
 */
@RunWith(RobolectricTestRunner::class)
class BaseChatWindowPresenterTest {
    private class Page(handler: BaseChatWindowPresenter<Page>) : IChattableVM {
        private val window = BaseChatWindowVM(handler, handler)
        private val inputBar = ChatWindowInputBarVM(false, Observable.just(true), handler)
        override fun getBaseChatWindowVM() = window
        override fun chatInputbarVM() = inputBar
    }

    /** A window on one group, as the group window finds its channel (by its url, through the chat feature). */
    private class GroupWindow(private val channelUrl: String) : BaseChatWindowPresenter<Page>(
        ServiceFactory.getInstance().chatFeature,
        FeatureProvider.current().linkPreviewFeature,
        FeatureProvider.current().deepLinkingFeature,
        FeatureProvider.current().leagueListingFeature,
        FeatureProvider.current().appFeature,
        FeatureManager.getInstance().getSocialFeature(),
        ResourceProvider(DreamApplication.getInstance()),
        FeatureProvider.current().reactBridgeFeature
    ) {
        override fun getVM() = Page(this)
        override fun getChannelObservable(): Observable<IChatChannel> =
            chatFeature.getGroupChannelById(channelUrl).map { it }
        var channelError: Throwable? = null
        override fun onChannelError(throwable: Throwable) { channelError = throwable }
        override fun onUserProfileRequested(userId: String, userTeamName: String) {}
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aMessageSentFromTheWindowLandsInTheChannelAndShowsSent() {
        Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
        SendbirdChat.connect("tara", "token") { _, _ -> }
        GroupChannel.createChannel(GroupChannelCreateParams().apply {
            setCustomType("GROUP_CHAT"); setPublic(true); name = "Sunday league"; channelUrl = "window_sunday_league"
            userIds = listOf("vik")
        }) { _, _ -> }
        inAWindowOn("window_sunday_league") { sendFromTheWindow(it) }
    }

    /** A channel that can't be loaded shows the error state and reaches the window's own error handling. */
    @Test
    fun aChannelThatFailsToLoadShowsTheErrorStateAndReachesTheWindow() {
        Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
        SendbirdChat.connect("tara", "token") { _, _ -> }
        inAWindowOn("window_no_such_group") { presenter ->
            presenter.onStart(FlowState(FlowStates.GROUP_CHAT))
            presenter.postPageVM(presenter.pageVM)
            idleUntil { presenter.channelError != null }
            assertTrue(presenter.pageVM.baseChatWindowVM.shouldShowErrorState.get() == true)
        }
    }

    private fun inAWindowOn(channelUrl: String, block: (GroupWindow) -> Unit) {
        val storage = DataHolderFactory.getInstance().provider.getDevice().getStorageProvider().getStorage()
        storage.setString("sb_user_id", "tara")
        val config = storage.getClientConfigData()
        storage.setClientConfigData("""{"can_sendbird_SDKInitialised": true}""")

        val presenter = GroupWindow(channelUrl)
        try {
            block(presenter)
        } finally {
            // the window closes; the storage and the chat SDK outlive the test, so the config goes
            // back as it was and the SDK is uninitialised again
            presenter.onDestroy()
            storage.setClientConfigData(config)
            SendbirdChat::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    private fun sendFromTheWindow(presenter: GroupWindow) {
        presenter.onStart(FlowState(FlowStates.GROUP_CHAT))
        presenter.postPageVM(presenter.pageVM)
        // The first page clears the list when it lands, so the send waits for it as a user would.
        idleUntil { presenter.chatChannel != null && presenter.user != null && !presenter.isInitialLoading }
        assertEquals("Sunday league", presenter.chatChannel?.channelName)

        presenter.onSendTextMessageRequested("who is in for sunday?", null)
        val messages = presenter.pageVM.baseChatWindowVM.messages
        idleUntil { messages.getLastItem()?.messageState?.get() == ChatMessageState.SENT }

        val sent: ChatMessageVM = messages.getLastItem()!!
        assertEquals("who is in for sunday?", sent.iMessage.message)
        assertEquals(ChatMessageState.SENT, sent.messageState.get())
        assertEquals(1, messages.extraCount())
        assertEquals(1, presenter.numberOfMessagesSent)
        val inChannel = presenter.chatChannel!!.fetchInitialMessages(true, false).blockingFirst()
        assertTrue(inChannel.any { it.message == "who is in for sunday?" })
    }
}
