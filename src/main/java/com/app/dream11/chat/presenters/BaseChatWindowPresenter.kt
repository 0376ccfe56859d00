package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareEventsHelper
import com.app.dream11.chat.helpers.AutomaticContestHelper
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.helpers.DynamicContestCardHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.ui.DreamRecyclerView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import common.AppFeature
import common.BasePresenter
import common.DeepLinkingFeature
import common.IChatLifecycleHandler
import common.IChatNavigationHandler
import common.LeagueListingFeature
import common.LinkPreviewFeature
import common.ReactBridgeFeature
import common.ResourceProvider
import common.SocialFeature
import common.TimeUtils
import java.util.HashMap

/**
 * Base presenter for a chat window. Posting the page VM starts a channel load, and subclasses
 * supply the channel through channelObservable.
 */
abstract class BaseChatWindowPresenter<T : IChattableVM>(
    protected val chatFeature: IChatFeature,
    protected val linkPreviewFeature: LinkPreviewFeature,
    protected val deepLinkingFeature: DeepLinkingFeature,
    protected val leagueListingFeature: LeagueListingFeature,
    protected val appFeature: AppFeature,
    protected val socialFeature: SocialFeature,
    protected val resourceProvider: ResourceProvider,
    private val reactBridgeFeature: ReactBridgeFeature

) :
    BasePresenter<T>(), IChatWindowHandler, IMessageHandler, IChatNavigationHandler,
    GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.IRecyclerScrollHandler,
    IChatInputBarHandler, IChatLifecycleHandler, IReactionBottomSheetListener {
    private var channelEventDisposable: Disposable? = null
    internal var chatChannel: IChatChannel? = null
    val pendingMessageVMMap: HashMap<String, ChatMessageVM> = HashMap()
    protected val chatEventHelper: ChatEventHelper =
        ChatEventHelper(this.linkPreviewFeature)
    internal val chatWindowMessagingHelper: ChatWindowMessagingHelper =
        ChatWindowMessagingHelper()
    private val dynamicContestCardHelper: DynamicContestCardHelper by lazy {
        DynamicContestCardHelper()
    }
    private val automaticContestHelper: AutomaticContestHelper by lazy {
        AutomaticContestHelper()
    }
    /**
     * Holds only the subscriptions for the current channel load. It is disposed and replaced on
     * every load, separately from the presenter's own compositeDisposable.
     */
    private var chatCompositeDisposable = CompositeDisposable()
    val presenterDisposable: CompositeDisposable
        get() {
            return compositeDisposable
        }
    var numberOfMessagesSent: Int = 0
        private set
    var currentUrl: String? = null
        private set
    var urlPreviewDisposable: Disposable? = null
    var chatOpenedTimestamp: Long = 0L
    var isPaginationMessageLoadingInProgress: Boolean = false
        private set
    var isTopPaginationEnable: Boolean = false
        private set
    var isLastPageInMemory: Boolean = true
        private set
    var longPressedMessage: ChatMessageVM? = null
        private set
    protected var isChatMinimiseClicked: Boolean = false
    var isGroupLeaderBoardDeeplink: Boolean = false
        private set
    var user: IChatUser? = null
        private set
    val teamShareEventsHelper: TeamShareEventsHelper by lazy {
        // Lazy, so it keeps whatever chatChannel holds on first access. If first read before a
        // channel loads, it holds null from then on.
        TeamShareEventsHelper(socialFeature, chatChannel)
    }
    internal val messageMap: HashMap<Long, Long> = HashMap()
    private var chatBackgroundTimestamp: Long = -1L

    protected fun shouldShowGlEntryPoint(): Boolean {
        return automaticContestHelper.shouldStartAutomaticContestFeature(chatChannel)
    }

    // A disposed composite cannot take new subscriptions, so a fresh one replaces it
    private fun getChatCompositeDisposable(): CompositeDisposable {
        if (chatCompositeDisposable.isDisposed) {
            chatCompositeDisposable = CompositeDisposable()
        }
        return chatCompositeDisposable
    }

    fun isGroupLeaderBoardEnable(memberCount: Int): Boolean {
        // Both must hold. The member limit is inclusive, so a group exactly at the maximum still
        // qualifies.
        return (memberCount <= socialFeature.getMaxGroupMemberCount()
            && socialFeature.isGroupLeaderBoardEnabled())
    }

    fun shouldShowNotification(groupId: String): Boolean {
        return automaticContestHelper.shouldShowNotification(groupId, chatChannel)
    }

    fun getChatWindowVM(baseChattableVM: T): BaseChatWindowVM {
        return baseChattableVM.baseChatWindowVM
    }

    protected val chatWindowVM: BaseChatWindowVM
        get() = getChatWindowVM(pageVM)

    protected val chatInpurbarVM: ChatWindowInputBarVM
        get() = pageVM.chatInputbarVM()

    val currentTime: Long
        get() = TimeUtils.currentTime()

    var isInitialLoading: Boolean = true
        private set

    override fun initializeVM(): T {
        // Any other flow state, or none at all, gives false.
        isGroupLeaderBoardDeeplink = (flowState as? GroupChatFlowState)?.isOpenGroupLeaderBoard ?: false
        val chattableVM = getVM()
        chatOpenedTimestamp = currentTime
        return chattableVM
    }

    override fun postPageVM(pageVM: T) {
        super.postPageVM(pageVM)
        loadChannel(pageVM.baseChatWindowVM)
        // Appends rather than replaces the default reactions.
        chatWindowVM.reactions.addAll(socialFeature.getDefaultReactions())
        rnJoinCallbackForUiUpdate()
    }

    fun refreshChannel() {
        // loadChannel reconnects through connectChat, so disconnecting first makes it start from a
        // fresh connection.
        chatFeature.disconnectChat()
        chatInpurbarVM.setTypedText("")
        resetUrlData()
        chatWindowVM.clearMessages()
        // Cleared along with the messages so no entries remain from the previous channel.
        messageMap.clear()
        chatInpurbarVM.resetReplyMessage()
        loadChannel(chatWindowVM)
    }

    private fun clearDataIfAny() {
        chatChannel?.destroyChannel()
        channelEventDisposable?.dispose()
        getChatCompositeDisposable().clear()
        // After dispose, the next getChatCompositeDisposable call returns a new composite. That
        // lets the load below still add its subscription.
        getChatCompositeDisposable().dispose()
    }

    fun loadChannel(baseChatWindowVM: BaseChatWindowVM) {
        // Without the SDK there is nothing to connect to. The error state is shown and the current
        // channel is left untouched.
        if (!this.socialFeature.isSendbirdInitialised()) {
            baseChatWindowVM.shouldShowErrorState.set(true)
            showHideProgressBar(false)
            return
        }
        clearDataIfAny()
        getChatCompositeDisposable().add(
            chatFeature.connectChat().doOnSubscribe {
                showHideProgressBar(true)
            }.doOnNext {
                // Each emitted user is stored and then starts its own channel fetch through
                // flatMap.
                user = it
            }.doOnComplete { showHideProgressBar(false) }
                .flatMap { channelObservable }
                .subscribe(
                    { iChatChannel -> onChannelLoaded(iChatChannel, baseChatWindowVM) },
                    {
                        baseChatWindowVM.shouldShowErrorState.set(true)
                        showHideProgressBar(false)
                    }
                )
        )
    }

    abstract val channelObservable: Observable<IChatChannel>

    open fun onChannelReady(chatChannel: IChatChannel, baseChatWindowVM: BaseChatWindowVM) {}

    fun getSourceFromFlowState(): String {
        // Empty string when there is no flow state.
        return flowState?.getFlowState()?.toString() ?: ""
    }

    fun onChannelLoaded(
        chatChannel: IChatChannel,
        baseChatWindowVM: BaseChatWindowVM
    ) {
        // Set before the hook so that chatChannel and chatEventHelper already point at the new
        // channel inside onChannelReady.
        setChatChannel(chatChannel)
        onChannelReady(chatChannel, baseChatWindowVM)
    }

    private fun setChatChannel(chatChannel: IChatChannel) {
        this.chatChannel = chatChannel
        this.chatEventHelper.setChatChannel(chatChannel)
    }
}
