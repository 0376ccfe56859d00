/*
 * Runs a chat window. It connects to chat, loads one channel, fills the window's view model with
 * pages of messages, and keeps that list current from live message, reaction, typing, connection
 * and channel events. The path is fixed: postPageVM calls loadChannel, which connects, asks the
 * subclass's getChannelObservable for the channel, stores it in onChannelLoaded, and then calls
 * the onChannelReady hook. The methods share state: chatChannel, user, messageMap (message id to
 * timestamp), pendingMessageVMMap and the paging flags. Subscriptions sit in three groups:
 * channel-bound (chatCompositeDisposable), live listeners (liveEventDisposable) and one-off
 * requests (the base compositeDisposable). View effects are posted as numbered events.
 */
package com.app.dream11.chat.presenters

import android.os.Build
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.ReactLeagueDetail
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareEventsHelper
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.AutomaticContestHelper
import com.app.dream11.chat.helpers.ChatContestCardQueryMapper
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.helpers.DynamicContestCardHelper
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.chat.matchpicker.flowstate.MatchPickerFlowState
import com.app.dream11.chat.models.BaseChatMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.serialize
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.chat.viewmodels.UrlPreviewVM
import com.app.dream11.chat.viewmodels.*
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.social.flowstates.FullImageFlowState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.teamselection.CreateTeamFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.WritableNativeMap
import com.garmeza.feature.react.ReactRoute
import common.AnalyticsTracker
import common.ChatDataViewEvent
import common.ChatMenuItem
import common.ChatSourceInfo
import common.ChatViewEvent
import common.DataViewEvent
import common.DeadlinePolicy
import common.DeepLinkingFeature
import common.FlowStateUrlResolver
import common.IChatLifecycleHandler
import common.IChatNavigationHandler
import common.LeagueListingFeature
import common.LinkPreviewFeature
import common.NumberFormatUtil
import common.PopupMenu
import common.ReactBridgeFeature
import common.ReactEventEmitter
import app.SocialChatViewModel
import app.getMemberIdFromConversationId
import app.isCannedTextEnabled
import app.isDreamTeamEnabled
import app.isOnBoarding
import common.TextMessageExtras
import common.TimeUtils
import io.reactivex.functions.Function
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.AppFeature
import o.BasePresenter
import o.Reaction
import o.ResourceProvider
import o.TimestampFormatter
import common.ViewDataEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposable as StreamSubscription
import io.reactivex.functions.Consumer as StreamConsumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Schedulers as ThreadSchedulers
import io.reactivex.schedulers.Schedulers as WorkerSchedulers
import java.util.ArrayList
import java.util.HashMap
import kotlin.text.Regex
import o.ChatDateUtils
import o.LinkPreview as UrlPreview
import o.MatchStatusUtils
import o.ReactEventData
import o.ThrowingConsumer
import o.AndroidMainScheduler
import o.UrlUtils
import o.isChatListH2hEnabled
import o.requestStop

/**
 * Subclasses supply the view model (getVM), the channel stream (getChannelObservable) and channel
 * error handling. The class implements the window, message, input-bar, scroll, swipe, lifecycle
 * and reaction-sheet handler interfaces, so views and item view models call back into this one
 * presenter.
 */
abstract class BaseChatWindowPresenter<T : IChattableVM>(
    protected val chatFeature: IChatFeature,
    protected val linkPreviewFeature: LinkPreviewFeature,
    protected val deepLinkingFeature: DeepLinkingFeature,
    internal val leagueListingFeature: LeagueListingFeature,
    protected val appFeature: AppFeature,
    internal val socialFeature: SocialChatViewModel,
    internal val resourceProvider: ResourceProvider,
    private val reactBridgeFeature: ReactBridgeFeature

) :
    BasePresenter<T>(), IChatWindowHandler, IMessageHandler, IChatNavigationHandler,
    GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.IRecyclerScrollHandler,
    IChatInputBarHandler, IChatLifecycleHandler, IReactionBottomSheetListener {
    /**
     * Holds only the subscription made by subscribeForChannelEvent. clearDataIfAny and onDestroy
     * dispose it.
     */
    private var channelEventDisposable: Disposable? = null
    /**
     * Stays null until onChannelLoaded runs. Most actions below check it and quietly do nothing
     * while it is null.
     */
    internal var chatChannel: IChatChannel? = null
    /**
     * Maps a message's localId to the view model shown while it is pending. handleMessageSentEvent
     * adds the entry on PENDING. onMessageSent or onMessageSentError removes it, so the same
     * on-screen item is updated or dropped instead of a second item being added.
     */
    val pendingMessageVMMap: HashMap<String, ChatMessageVM> = HashMap()
    /**
     * Built once with the link preview feature. setChatChannel hands it the channel each time a
     * channel loads.
     */
    internal val chatEventHelper: ChatEventHelper =
        ChatEventHelper(this.linkPreviewFeature)
    internal val chatWindowMessagingHelper: ChatWindowMessagingHelper =
        ChatWindowMessagingHelper()
    /**
     * Created on first use; used by updateCurrentContestJoinedCardData and exposed through its
     * getter.
     */
    private val dynamicContestCardHelper: DynamicContestCardHelper by lazy {
        DynamicContestCardHelper()
    }
    /**
     * Created on first use; answers the group-leaderboard and contest-type questions in
     * onCreateContestClick and shouldShowNotification.
     */
    private val automaticContestHelper: AutomaticContestHelper by lazy {
        AutomaticContestHelper()
    }
    /**
     * Channel-scoped subscriptions (connection, channel load, initial load, typing, network
     * events). clearDataIfAny disposes them, so reach this field through
     * getChatCompositeDisposable when adding new work.
     */
    private var chatCompositeDisposable = CompositeDisposable()
    // Live message, reaction and chat-data listeners, replaced on each successful initial load
    private val liveEventDisposable = CompositeDisposable()
    /**
     * Exposes the base class's compositeDisposable, which holds one-off requests such as sends,
     * reactions and deep-link lookups.
     */
    val presenterDisposable: CompositeDisposable
        get() {
            return compositeDisposable
        }
    /**
     * Counts events that reach MESSAGE_SENT in handleMessageSentResponse. onDestroy resets it to
     * 0.
     */
    var numberOfMessagesSent: Int = 0
        private set
    /**
     * The URL whose preview is on the input bar. It is set only when a preview fetch succeeds and
     * cleared by resetUrlData. onUserMessageTyping compares against it so that typing more text
     * around the same link does not fetch again.
     */
    var currentUrl: String? = null
        private set
    /**
     * The latest link-preview fetch. resetUrlData disposes it, so a late result cannot bring back
     * a preview the user has moved past.
     */
    var urlPreviewDisposable: Disposable? = null
    var chatOpenedTimestamp: Long = 0L
    /**
     * True while a page is being fetched. Scroll-driven paging and the parent-message fetch both
     * skip starting new work while it is set.
     */
    var isPaginationMessageLoadingInProgress: Boolean = false
        internal set
    /**
     * Set by onInitialLoadMessageSuccess when the first page came back full. It is what lets an
     * idle scroll fetch older messages.
     */
    var isTopPaginationEnable: Boolean = false
        internal set
    /**
     * True when the newest messages are in the list. While it is false, live messages are not
     * appended, the scroll-bottom button stays visible, and a send or a scroll-bottom tap reloads
     * the newest page first.
     */
    var isLastPageInMemory: Boolean = true
        internal set
    /**
     * The message whose long-press or double-tap menu or overlay is open. The action-mode methods
     * and onReactionSelected act on it, and onReactionPopUpDismiss clears it.
     */
    var longPressedMessage: ChatMessageVM? = null
        private set
    /**
     * Read by getChatCloseSelection and getChatRetentionType to tell a minimise from a back press.
     */
    protected var isChatMinimiseClicked: Boolean = false
    var isGroupLeaderBoardDeeplink: Boolean = false
        private set
    var user: IChatUser? = null
        private set
    /**
     * Created on first access with the chatChannel reference held at that moment. A channel loaded
     * later is not passed in by this class.
     */
    val teamShareEventsHelper: TeamShareEventsHelper by lazy {
        TeamShareEventsHelper(socialFeature, chatChannel)
    }
    /**
     * Maps a message id to that message's timestamp. Reaction updates use the timestamp to find
     * the view model with getMessageIndex. The messaging helper's addListOfMessages fills it, and
     * it is cleared on refresh and on each successful initial load.
     */
    internal val messageMap: HashMap<Long, Long> = HashMap()
    /**
     * -1 means no background time is recorded. onStop sets it, and checkForMessageChanges reads it
     * once and then resets it.
     */
    private var chatBackgroundTimestamp: Long = -1L

    /**
     * Asks the automatic-contest helper about the current channel. With no channel loaded, the
     * helper receives null.
     */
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

    /**
     * Both conditions must hold. For example, with a maximum of 50 and the v3 flag on, 50 members
     * gives true and 51 gives false. With the flag off, any member count gives false.
     */
    fun isGroupLeaderBoardEnable(memberCount: Int): Boolean {
        return (memberCount <= socialFeature.getMaxGroupMemberCount()
            && socialFeature.isGroupLeaderboardV3Enabled())
    }

    fun shouldShowNotification(groupId: String): Boolean {
        return automaticContestHelper.shouldShowNotification(groupId, chatChannel)
    }

    /**
     * Reads the window view model from the given chattable view model. The chatWindowVM property
     * below applies this to the current pageVM on every access.
     */
    fun getChatWindowVM(baseChattableVM: T): BaseChatWindowVM {
        return baseChattableVM.baseChatWindowVM
    }

    internal val chatWindowVM: BaseChatWindowVM
        get() = getChatWindowVM(pageVM)

    /**
     * Reads the input bar view model from pageVM on each access, so it always follows the current
     * page view model.
     */
    protected val chatInpurbarVM: ChatWindowInputBarVM
        get() = pageVM.chatInputbarVM()

    /**
     * Current time from TimeUtils, read fresh on each access.
     */
    val currentTime: Long
        get() = TimeUtils.currentTime()

    /**
     * Stays true until the first initial load succeeds. While true, loadInitialMessages posts the
     * 401/402/403 trace events, so a failed first load posts them again on retry.
     */
    var isInitialLoading: Boolean = true
        private set

    /**
     * Runs before postPageVM. The deep-link flag becomes false for any flow state that is not a
     * GroupChatFlowState. The chat source is recorded globally from the flow state, and the open
     * time is taken from TimeUtils.
     */
    override fun initializeVM(): T {
        isGroupLeaderBoardDeeplink = (flowState as? GroupChatFlowState)?.isOpenGroupLeaderBoard ?: false
        val chattableVM = getVM()
        ChatSourceInfo.setCurrentSource(getSourceNameFromFlowState())
        chatOpenedTimestamp = currentTime
        return chattableVM
    }

    /**
     * Starts the channel load and then, while it is in flight, fills the window's reaction picker
     * from the social feature and starts listening for join updates from the React side.
     */
    override fun postPageVM(pageVM: T) {
        super.postPageVM(pageVM)
        loadChannel(pageVM.baseChatWindowVM)
        chatWindowVM.reactions.addAll(socialFeature.getReactions())
        rnJoinCallbackForUiUpdate()
    }

    /**
     * Resets the window to empty before loading again. It disconnects chat, clears typed text,
     * link preview, messages, the id-to-timestamp map and any reply in progress, then calls
     * loadChannel. onRetryClick uses it when no channel has been loaded.
     */
    fun refreshChannel() {
        chatFeature.disconnectChat()
        chatInpurbarVM.setTypedText("")
        resetUrlData()
        chatWindowVM.clearMessages()
        messageMap.clear()
        chatInpurbarVM.resetReplyMessage()
        loadChannel(chatWindowVM)
    }

    /**
     * Destroys the previous channel and drops its subscriptions. After dispose, the next
     * getChatCompositeDisposable call creates a fresh composite, which is why loadChannel can add
     * its new subscription straight after this.
     */
    private fun clearDataIfAny() {
        chatChannel?.destroyChannel()
        channelEventDisposable?.dispose()
        getChatCompositeDisposable().clear()
        getChatCompositeDisposable().dispose()
    }

    /**
     * With the chat SDK not initialised, it shows the error state and hides the progress bar
     * without connecting. Otherwise it connects, stores each emitted user, and switches to the
     * subclass's channel stream. Each channel goes to onChannelLoaded and any error goes to
     * ChannelLoadFailed. The progress bar is hidden when the connect stream completes, which can
     * happen before the channel has arrived.
     */
    fun loadChannel(baseChatWindowVM: BaseChatWindowVM) {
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
                user = it
            }.doOnComplete { showHideProgressBar(false) }
                .flatMap { channelObservable }
                .subscribe(
                    { iChatChannel -> onChannelLoaded(iChatChannel, baseChatWindowVM) },
                    ChannelLoadFailed(baseChatWindowVM, this)
                )
        )
    }

    /**
     * Java callers see this getter as currentChannelObservable. It asks getChannelObservable on
     * every access, so each load gets a new stream.
     */
    val channelObservable: Observable<IChatChannel>
        @JvmName("currentChannelObservable") get() = getChannelObservable()

    abstract fun getChannelObservable(): Observable<IChatChannel>

    /**
     * Hook run right after the channel is stored; it does nothing here.
     */
    open fun onChannelReady(chatChannel: IChatChannel, baseChatWindowVM: BaseChatWindowVM) {}

    /**
     * Returns the flow state's own getFlowState value as text, or an empty string when there is no
     * flow state. Analytics for images, replies and URL previews use this form.
     */
    fun getSourceFromFlowState(): String {
        return flowState?.getFlowState()?.toString() ?: ""
    }

    /**
     * The channel is stored before the hook runs, so onChannelReady and anything it starts can
     * already read chatChannel.
     */
    fun onChannelLoaded(
        chatChannel: IChatChannel,
        baseChatWindowVM: BaseChatWindowVM
    ) {
        setChatChannel(chatChannel)
        onChannelReady(chatChannel, baseChatWindowVM)
    }

    /**
     * Keeps the presenter and chatEventHelper pointing at the same channel; every channel that
     * arrives passes through here.
     */
    private fun setChatChannel(chatChannel: IChatChannel) {
        this.chatChannel = chatChannel
        this.chatEventHelper.setChatChannel(chatChannel)
    }

    // Members that the presenter's other parts call.
    @JvmName("currentChatWindowVM")
    fun getChatWindowVM(): BaseChatWindowVM = chatWindowVM

    @JvmName("currentChatInputBarVM")
    fun getChatInpurbarVM(): ChatWindowInputBarVM = chatInpurbarVM

    @JvmName("socialFeatureOf")
    fun getSocialFeature(): SocialChatViewModel = socialFeature

    @JvmName("chatEventHelperOf")
    fun getChatEventHelper(): ChatEventHelper = chatEventHelper

    @JvmName("resourceProviderOf")
    fun getResourceProvider(): ResourceProvider = resourceProvider

    @JvmName("leagueListingFeatureOf")
    fun getLeagueListingFeature(): LeagueListingFeature = leagueListingFeature

    @JvmName("appFeatureOf")
    fun getAppFeature(): AppFeature = appFeature

    @JvmName("linkPreviewFeatureOf")
    fun getLinkPreviewFeature(): LinkPreviewFeature = linkPreviewFeature

    @JvmName("teamShareEventsHelperOf")
    fun getTeamShareEventsHelper(): TeamShareEventsHelper = teamShareEventsHelper

    @JvmName("dynamicContestCardHelperOf")
    fun getDynamicContestCardHelper(): DynamicContestCardHelper = dynamicContestCardHelper

    @JvmName("chatSourceOf")
    fun getChatSource(): String = chatSource

    @JvmName("screenNameOf")
    fun getScreenNameFromFlowState(): String = screenNameFromFlowState

    /**
     * Overload for a normal (not hard-refresh) load: it uses the full progress bar and shows the
     * error state on failure.
     */
    fun loadInitialMessages(chatChannel: IChatChannel, baseChatWindowVM: BaseChatWindowVM) =
        loadInitialMessages(chatChannel, baseChatWindowVM, false)

    /**
     * Passing a null source makes the generic navigation branch use the current flow state's name
     * as its source.
     */
    private fun openScreenUsingDeeplink(url: String) = openScreenUsingDeeplink(url, null)

    /** Puts a page of messages before (index 0) or after the loaded ones, a section a day. */
    private fun BaseChatWindowVM.addMessages(index: Int, page: List<ChatMessageVM>) {
        // Any index other than 0 appends at the bottom. For example, FetchParentMessageStep4
        // passes 0, so the fetched page goes above the messages already shown.
        chatWindowMessagingHelper.addListOfMessages(
            page, if (index == 0) ListDirection.TOP else ListDirection.BOTTOM, this, messageMap
        )
    }

    // ---- (from BaseChatWindowPresenter.2) ----
    fun loadInitialMessages(
            chatChannel: IChatChannel,
            baseChatWindowVM: BaseChatWindowVM,
            isHardRefresh: Boolean
    ) {
        // The lambda given to InstrumentAction runs at the start and marks paging in progress. For
        // a hard refresh (from the scroll-bottom button), it also scrolls down and shows the
        // bottom loader instead of the full progress bar. The `ah$b` lambda turns a successful
        // initialisation into the initial-page fetch. The two lambdas passed to values handle the
        // loaded list and a Throwable.
        chatCompositeDisposable.`$values`(chatChannel.initializeChannel()
                .InstrumentAction {
                    // 401, 402 and 403 are the performance trace events posted while the first page loads
                    if(isInitialLoading) {
                        postDataViewEvent(DataViewEvent(401, null))
                    }
                    // The success path clears this inside onInitialLoadMessageSuccess, and the
                    // error path clears it explicitly further down.
                    isPaginationMessageLoadingInProgress = true
                    if (isHardRefresh) {
                        scrollToBottom()
                        chatWindowVM.bottomPaginationVM.setLoading(true)
                    }
                }
                .`ah$b` { initialized ->
                    if (initialized) {
                        chatWindowMessagingHelper.fetchInitialMessages(
                                chatChannel,
                                this,
                                user?.userId ?: "",
                                resourceProvider,
                                socialFeature.isSendbirdInitialised(),
                                true
                        )
                    } else {
                        // An initialisation result of false becomes an error. It reaches the
                        // failure lambda as a plain Throwable, so it shows the error state and a
                        // mapped message, but sends no ErrorModel analytics.
                        Observable.error(Throwable())
                    }
                }
                .valueOf(AndroidMainScheduler.`$values`())
                .Instrument(requestStop.`$values`())
                .values({
                    if(isInitialLoading) {
                        postDataViewEvent(DataViewEvent(402, null))
                    }
                    // A normal load used the full progress bar and a hard refresh used the bottom
                    // loader, so each path turns off the indicator it turned on.
                    if (!isHardRefresh) {
                        showHideProgressBar(false)
                    } else {
                        chatWindowVM.bottomPaginationVM.setLoading(false)
                    }
                    // The messages are placed first. Then the live listeners are cleared and
                    // subscribed again, so repeated loads do not stack duplicate listeners.
                    // isInitialLoading is switched off last, which lets stopPerformanceEvent still
                    // post its trace event on the first load.
                    onInitialLoadMessageSuccess(it)
                    liveEventDisposable.clear()
                    subscribeMessageEvent()
                    subscribeMessageReactionEvent()
                    stopPerformanceEvent()
                    subscribeForChatEvent()
                    isInitialLoading = false
                }, {
                    if(isInitialLoading) {
                        postDataViewEvent(DataViewEvent(402, null))
                    }
                    isPaginationMessageLoadingInProgress = false
                    // The full error state replaces the list only for a normal load. A failed hard
                    // refresh keeps the messages already shown and just stops the bottom loader.
                    if (!isHardRefresh) {
                        showHideProgressBar(false)
                        baseChatWindowVM.shouldShowErrorState.set(true)
                    } else {
                        baseChatWindowVM.bottomPaginationVM.setLoading(false)
                    }
                    it.printStackTrace()
                    // Only ErrorModel failures produce the load-failed analytics event. The chat
                    // URL is null when the flow state is not a BaseChatFlowState.
                    if (it is ErrorModel) {
                        chatEventHelper.sendMessageLoadFailedEvent(
                                it,
                                (flowState as? BaseChatFlowState)?.chatUrl
                        )
                    }
                    // Every failure, including the plain Throwable above, is shown through the
                    // deep-linking feature's error mapping.
                    postError(deepLinkingFeature.mapError(it))
                    stopPerformanceEvent()
                }))
    }

    /**
     * Posts the closing trace event, but only during the first load; later loads post nothing
     * here.
     */
    private fun stopPerformanceEvent(){
        if(isInitialLoading) {
            postDataViewEvent(DataViewEvent(403, null))
        }
    }

    /**
     * A live message is added only for the open channel and only while the newest page is in
     * memory. The message is marked read, turned into a view model and appended at the bottom.
     * Because shouldAlwaysScroll is false, addListOfMessages then scrolls to the computed index
     * rather than jumping to the end.
     */
    fun subscribeMessageEvent() {
        liveEventDisposable.add(
                chatFeature.subscribeMessageEvents().Instrument {
                    if (it.channelUrl == chatChannel?.channelUrl && isLastPageInMemory) {
                        markMessagesAsRead()
                        val messageVM = chatWindowMessagingHelper.getMessageVM(
                                it.newMessage,
                                this,
                                resourceProvider,
                                user?.userId ?: ""
                        )
                        addListOfMessages(listOf(messageVM), ListDirection.BOTTOM, chatWindowVM, false)
                    }
                }
        )
    }

    private fun subscribeForChatEvent() {
        // If chatChannel is null, no subscription is created and nothing is added to
        // liveEventDisposable.
        chatChannel?.chatDataEvents?.Instrument {
            // Only MESSAGE_FILL events are used; other chat data events are ignored. Unlike
            // subscribeMessageEvent, this path does not check isLastPageInMemory before appending.
            if (it.event == ChatEvent.MESSAGE_FILL) {
                markMessagesAsRead()
                addListOfMessages(
                        chatWindowMessagingHelper.convertToMessageVM(
                                it.messages,
                                this,
                                resourceProvider,
                                user?.userId ?: ""
                        ),
                        ListDirection.BOTTOM,
                        chatWindowVM,
                        false
                )
            }
        }?.let { liveEventDisposable.add(it) }
    }

    /**
     * Reactions are ignored when they come from another channel, when no user is known, or when
     * they are the current user's own. Own reactions are applied by the add, update and remove
     * calls when their requests return. A reaction on a message that is not in messageMap, or no
     * longer in the list, is dropped.
     */
    fun subscribeMessageReactionEvent() {
        liveEventDisposable.add(
                chatFeature.subscribeMessageReactionEvent().Instrument { it ->
                    if (it.channelUrl == chatChannel?.channelUrl && user != null && user?.userId != it.reactionEvent.userId) {
                        val index = messageMap[it.reactionEvent.messageId]
                        if(index != null) {
                            (chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, index).second)?.let { messageVM ->
                                onReactionUpdateReceived(messageVM, it)
                            }
                        }
                    }
                }
        )
    }

    /**
     * Works only on BaseChatMessage items that carry an SDK message. applyReactionEvent updates
     * that message, and only when it returns true is the full reaction list rebuilt. Each entry
     * becomes a key plus a copy of its user ids, and the list is set on the view model together
     * with the current user's id.
     */
    fun onReactionUpdateReceived(vm: ChatMessageVM, event: MessageReactionEvent) {
        val message = vm.iMessage as? BaseChatMessage
        if (message != null) {
            message.sendbirdBaseMessage?.let {
                if (it.applyReactionEvent(event.reactionEvent)) {
                    val reactionList = ArrayList<ChatReactionModel>()
                    it.reactions.forEach { reaction ->
                        reactionList.add(
                                ChatReactionModel(
                                        reaction.key,
                                        reaction.userIds.toList()
                                )
                        )
                    }
                    vm.reactions.setList(
                            ChatReactionData(
                                    reactionList,
                                    user?.userId
                            )
                    )
                }
            }
        }
    }

    /**
     * Besides TypingEventsObserver, a second listener on the same stream posts start and stop
     * events for this channel.
     */
    fun observeTypingEvents(channel: IChatChannel) {
        // the window's typing line: the teams of the members typing in this channel
        chatCompositeDisposable.`$values`(chatFeature.subscribeTypingEvent().Instrument(TypingEventsObserver(channel, this)))
        chatCompositeDisposable.`$values`(chatFeature.subscribeTypingEvent().Instrument {
            if (it.channelUrl == channel.channelUrl) {
                val groupId = socialFeature.getMemberIdFromConversationId(it.channelUrl ?: "")
                // An empty typer list stops the indicator, but only when the channel URL maps to a
                // member id. With no member id and no typers, nothing is posted.
                if((groupId != null) && it.userList.isEmpty()) {
                    postDataViewEvent(
                            TypingEvent(ActivityEvent.CHAT_TYPING_STOP, groupId)
                    )
                } else {
                    // A start event needs exactly one typer who is not the current user. With two
                    // or more typers this listener posts nothing, and the current user typing
                    // alone is ignored.
                    if (it.userList.size == 1 && it.userList.first().userId != user?.userId) {
                        postDataViewEvent(
                                TypingEvent(ActivityEvent.CHAT_TYPING_START,
                                        it.userList.first().userId ?: "",
                                        it.userList.first().profileUrl
                                )
                        )
                    }
                }

            }
        })
    }

    /**
     * Forwards a channel event to onChannelEvents only when it names exactly one channel, that
     * channel is the open one, and the event is not ON_NEW_MESSAGE. Events are ignored until a
     * channel is loaded. Each call replaces the stored subscription.
     */
    fun subscribeForChannelEvent() {
        channelEventDisposable = chatFeature.subscribeChannelEvents().Instrument {
            chatChannel?.let { channel ->
                if (it.chatChannelList.size == 1 && it.chatChannelList.first().channelUrl == channel.channelUrl && it.event != ChannelEvent.ON_NEW_MESSAGE) {
                    onChannelEvents(it.event, it.chatChannelList.first())
                }
            }
        }
    }

    /**
     * Finds the optimistic item by localId, marks it SENT and swaps in the server's message. For
     * file messages it also gives the item the uploaded file URL. The map entry is removed even
     * when no item was found.
     */
    fun onMessageSent(message: IMessage) {
        val messageVM = pendingMessageVMMap[message.localId]
        if (messageVM != null) {
            messageVM.messageState.set(ChatMessageState.SENT)
            if (message is FileMessage) {
                messageVM.setShareImageUrl(message.fileUrl ?: "")
            }
            messageVM.setIMessage(message)
        }
        pendingMessageVMMap.remove(message.localId)

        // Image uploads are tracked along with whether the image carried a caption (non-empty
        // message text).
        if (message is FileMessage) {
            if (message.isImageFile) {
                chatEventHelper.trackChatImageUploadedEvent(
                        getSourceFromFlowState(),
                        !message.message.isNullOrEmpty())
            }
        }
        hideUnreadCountText()
    }


    // ---- (from BaseChatWindowPresenter.3) ----
    fun onMessageSentError(message: IMessage) {
        // The pending item is removed from the day section keyed by the message's own timestamp,
        // the same day key used when it was added. For example, a message stamped late on a given
        // day is removed from that day's section.
        pendingMessageVMMap[message.localId]?.let {
            val day: Long = ChatDateUtils.getDateSectionTimeStamp(message.messageTimestamp)
            val section = getChatWindowVM().getSection(ChatMessageSectionKey(day))
            getChatWindowVM().messages.removeItem(section, it)
        }
        pendingMessageVMMap.remove(message.localId)
    }

    fun addListOfMessages(
        messageList: List<ChatMessageVM>,
        listDirection: ListDirection,
        chatWindowVM: BaseChatWindowVM,
        shouldAlwaysScroll: Boolean,
    ) {
        // The messaging helper adds the items and fills messageMap. Its returned count plus the
        // number of new items gives the scroll target. For example, a return of 40 with 1 new item
        // scrolls to index 41.
        val currentMessageCount =
            chatWindowMessagingHelper.addListOfMessages(messageList, listDirection, chatWindowVM, messageMap)
        when {
            // The INITIAL and always-scroll cases jump to the very end and hide the scroll-bottom
            // button. When neither applies and an older page is in view, nothing scrolls, so the
            // user's place is kept.
            listDirection == ListDirection.INITIAL -> {
                scrollToBottom()
                updateScrollBottomButtonVisibility(false)
            }
            shouldAlwaysScroll -> {
                scrollToBottom()
                updateScrollBottomButtonVisibility(false)
            }

            isLastPageInMemory -> scrollToBottom(currentMessageCount + messageList.size)
        }
    }

    fun subscribeForConnectionEvents(pageVM: BaseChatWindowVM): Boolean {
        // the window's connection state, and on a reconnect the messages it missed meanwhile
        chatCompositeDisposable.`$values`(chatFeature.subscribeNetworkConnectionEventHandler()
            .Instrument(ConnectionEventHandler(pageVM, this)))
        // This listener, on top of ConnectionEventHandler, clears the error state on each
        // connection event and checks for reaction changes since the app went to the background.
        // Errors are only printed.
        return chatCompositeDisposable.`$values`(
            chatFeature.subscribeNetworkConnectionEventHandler()
                .values(
                    {
                        pageVM.shouldShowErrorState.set(false)
                        checkForMessageChanges()
                    },
                    {
                        it.printStackTrace()
                    }
                )
        )
    }

    // Refreshes the reactions of loaded messages that changed since the chat went to the background.
    internal fun checkForMessageChanges() {
        // Runs only when connected and the SDK is initialised. In every case the stored background
        // time is reset at the end, so one background period is checked at most once.
        if (chatFeature.isConnected() && socialFeature.isSendbirdInitialised()) {
            val updateTimestamp = chatBackgroundTimestamp
            // -1 means onStop has not run since the last check, so there is nothing to compare
            // against and no fetch is made.
            if (updateTimestamp != -1L) {
                chatChannel?.let { channel ->
                    compositeDisposable.add(chatWindowMessagingHelper.fetchMessagesChanges(
                        channel,
                        updateTimestamp,
                        socialFeature.isSendbirdInitialised()
                    )
                        .Instrument(requestStop.`$values`())
                        .valueOf(AndroidMainScheduler.`$values`())
                        .values(
                            { messages ->
                                messages.forEach { message ->
                                    messageMap[message.messageId]?.let { timestamp ->
                                        val chatMessageVM = chatWindowMessagingHelper
                                            .getMessageIndex(
                                                getChatWindowVM().messages,
                                                timestamp
                                            ).second
                                        // Each changed message that is in messageMap is found by
                                        // its timestamp. Its reaction list is replaced only when
                                        // the message yields reaction data. Changed messages that
                                        // are not in the list are skipped.
                                        chatMessageVM?.let { messageVM ->
                                            messageVM.iMessage.getReactionData(message.sendbirdBaseMessage)
                                                ?.let { reactionData ->
                                                    messageVM.reactions.list = reactionData
                                                }
                                        }
                                    }
                                }
                            },
                            {
                                it.printStackTrace()
                            }
                        ))
                }
            }
        }
        chatBackgroundTimestamp = -1L
    }

    /**
     * Run before every send. It clears the error state and, when an older page is in view, reloads
     * the newest page first so the sent message lands after the latest messages. When the newest
     * page is already loaded, it emits true at once without fetching.
     */
    private fun loadInitialMessagesObservable(channel: IChatChannel): Observable<Boolean> {
        getChatWindowVM().shouldShowErrorState.set(false)
        return if (!isLastPageInMemory) {
            this.getInitialMessageLoadObservable(channel)
                .values(Function<List<ChatMessageVM>, Boolean> {
                    this.onInitialLoadMessageSuccess(it)
                    true
                })
        } else {
            Observable.just(true)
        }
    }

    /**
     * Does nothing, with no error shown, when there is no channel, no user or no connection. It
     * first sends a typing-stopped event. The custom type is "REPLY_MESSAGE" when a reply is
     * selected and empty otherwise.
     */
    fun sendTextMessage(message: String, provider: UrlPreview?) {
        if (chatChannel != null && user != null && chatFeature.isConnected()) {
            chatChannel!!.sendTypingEvent(false)
            val replyMessage = getChatInpurbarVM().currentReplyToMessage.get()
                ?.replyToMessage?.serialize()
            val customType = if (replyMessage != null) {
                "REPLY_MESSAGE"
            } else {
                ""
            }
            getCompositeDisposable().`$values`(
                loadInitialMessagesObservable(chatChannel!!)
                    .`ah$b` {
                        // The reply is read again after any reload, at the moment of sending, and
                        // serialised for the SDK together with the text and link preview.
                        val replyMessageForSendbird = getChatInpurbarVM().currentReplyToMessage.get()
                            ?.replyToMessage?.serialize()
                        chatChannel!!.sendTextMessage(message, provider, customType, replyMessageForSendbird)
                    }
                    .Instrument(requestStop.`$values`())
                    .valueOf(AndroidMainScheduler.`$values`())
                    .values(
                        {
                            handleMessageSentResponse(it)
                        },
                        {
                            // The error state is shown only when no messages are on screen.
                            getChatWindowVM().shouldShowErrorState.set(getChatWindowVM().messages.isEmpty())
                        }
                    )
            )
        }
    }

    /**
     * Updates the list first for every event. Only MESSAGE_SENT increments the counter and sends
     * the sent analytics. For GIF or sticker messages the custom type becomes
     * "GIF_STICKER_MESSAGE" and the media type is added. The reply selection is cleared after
     * every event, including PENDING and ERROR.
     */
    private fun handleMessageSentResponse(event: ChatChannelMessageEvent) {
        handleMessageSentEvent(event)
        if (event.event == MessageEvent.MESSAGE_SENT) {
            numberOfMessagesSent++
            var customType = event.message?.customType ?: ""
            var mediaType = ""
            if (event.message is GifStickerMediaMessage) {
                mediaType = (event.message as GifStickerMediaMessage).mediaType
                customType = "GIF_STICKER_MESSAGE"
            }
            chatEventHelper.sendMessageSentEvent(
                event.message?.messageId,
                customType,
                event.message?.message?.length ?: 0,
                (event.message?.message ?: "").isChatListH2hEnabled(),
                event.message?.parentMessage,
                mediaType,
                getContestChatType(),
                getSourceNameFromFlowState(),
                (event.message as? IContestCardMessage)?.contestCard?.match?.contestCardMetaInfo?.id
            )
        }
        getChatInpurbarVM().resetReplyMessage()
        // Error events with an error model are sorted for analytics. The spam-removal message text
        // counts as a moderated image, and any code other than the literal one checked counts as
        // an upload failure. The user sees the error text unless the code matches the
        // flood-protection code. The send-failed event is always sent.
        if (event.event == MessageEvent.ERROR && event.error != null) {
            //HANDLE IMAGE UPLOADING FAILURE
            val errorModel = event.error!!
            if (errorModel.error.message == "Your image was detected as spam and removed. Please upload another image.") {
                chatEventHelper.trackChatImageModeratedEvent(getSourceFromFlowState())
            } else if (errorModel.error.code != "800180") {
                chatEventHelper.trackChatImageUploadFailedEvent(getSourceFromFlowState())
            }
            if (errorModel.error.code != chatFeature.getFloodProtectionErrorCode().toString()) {
                postError(errorModel.error.msgText)
            }
            chatEventHelper.sendMessageSendingFailedEvent(
                errorModel,
                ((this.flowState as? BaseChatFlowState)?.chatUrl)
            )
        }
    }

    /**
     * For DM and group chat flow states this returns the screen the chat was opened from. Any
     * other flow state gives its flowState name, and a null flow state gives an empty string.
     */
    fun getSourceNameFromFlowState(): String {
        return if (this.flowState is OneToOneChatFlowState ||
            this.flowState is GroupChatFlowState
        ) {
            (this.flowState as BaseChatFlowState).screenOpenedFrom
        } else {
            this.flowState?.flowState?.toString() ?: ""
        }
    }

    /**
     * DM and group flow states supply their own contest chat type; any other flow state reports
     * "none".
     */
    private fun getContestChatType(): String {
        return when (this.flowState) {
            is OneToOneChatFlowState -> {
                (this.flowState as OneToOneChatFlowState).contestChatType
            }
            is GroupChatFlowState -> {
                (this.flowState as GroupChatFlowState).contestChatType
            }
            else -> "none"
        }
    }

    /**
     * A null message is ignored. PENDING creates the item, remembers it by localId and appends it
     * with shouldAlwaysScroll set, so the sender always sees it. MESSAGE_SENT and ERROR resolve
     * that same item. Other events cause no list change.
     */
    private fun handleMessageSentEvent(event: ChatChannelMessageEvent) {
        event.message?.let {
            when (event.event) {
                MessageEvent.PENDING -> {
                    val messageVM = chatWindowMessagingHelper.getMessageVM(
                        it, this as IMessageHandler,
                        resourceProvider, user?.userId ?: ""
                    )
                    messageVM.messageState.set(ChatMessageState.PENDING)
                    pendingMessageVMMap[it.localId] = messageVM
                    addListOfMessages(listOf(messageVM), ListDirection.BOTTOM, getChatWindowVM(), true)
                }
                MessageEvent.MESSAGE_SENT -> {
                    onMessageSent(it)
                }
                MessageEvent.ERROR -> {
                    onMessageSentError(it)
                }
            }
        }
    }

    /**
     * Posts scroll event 1 carrying true; the overload below posts the same event id carrying a
     * target index.
     */
    private fun scrollToBottom() {
        postDataViewEvent(DataViewEvent(1, true))
    }

    private fun scrollToBottom(index: Int = 0) {
        postDataViewEvent(DataViewEvent(1, index))
    }

    // ---- (from BaseChatWindowPresenter.4) ----

    fun updateUnreadCount(chatChannel: IChatChannel, pageVM: BaseChatWindowVM) {
        // Uses a plural resource with the formatted count. For example, 3 unread selects the
        // "other" quantity string with "3". Zero or a negative count clears the text.
        val unreadMessageCount = chatChannel.getUnreadMessageCount()
        if (unreadMessageCount > 0) {
            pageVM.setUnreadCountString(
                resourceProvider.getQuantityString(
                    R.plurals.chat_unread_message_count,
                    unreadMessageCount,
                    NumberFormatUtil.formatCount(unreadMessageCount)
                )
            )
        } else {
            pageVM.setUnreadCountString("")
        }
    }

    fun markMessagesAsRead() {
        chatChannel?.markMessagesAsRead()
    }

    /**
     * For non-blank input it extracts a URL. A new URL drops the old preview and fetches a new one
     * unless a reply is being composed. The same URL as before leaves the preview alone, and no
     * URL clears it. A typing-started event is sent on every change, and blank input sends
     * typing-stopped and clears the preview.
     */
    override fun onUserMessageTyping(
        message: CharSequence
    ) {
        if (message.isNotBlank()) {
            UrlUtils.extractUrl(message.toString())?.let { url ->
                if (url != currentUrl) {
                    resetUrlData()
                    // Saves us from showing or fetching link preview in reply state
                    if (getChatInpurbarVM().getCurrentReplyToMessage().get() == null) {
                        manageUrlData(url, getChatWindowVM())
                    }
                }
            } ?: run { resetUrlData() }
            chatChannel?.sendTypingEvent(true)
        } else {
            chatChannel?.sendTypingEvent(false)
            resetUrlData()
        }
    }

    override fun onAddImageClick() {
        chatEventHelper.trackImageUploadInitiatedEvent(
            source = getSourceFromFlowState()
        )
        // On Android 11 (API 30) and above the picker dialog event is posted without a runtime
        // storage permission request. Below that, the permission is requested first, and any
        // result other than SUCCESS shows the permission-needed error instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            postDataViewEvent(DataViewEvent(EVENT_EXTERNAL_STORAGE_DIALOG, null))
        } else {
            getCompositeDisposable().`$values`(
                chatFeature.requestStoragePermission().Instrument { permissionResult ->
                    if (permissionResult == PermissionEnum.SUCCESS) {
                        postDataViewEvent(DataViewEvent(EVENT_EXTERNAL_STORAGE_DIALOG, null))
                    } else {
                        postError(getResourceProvider().getString(R.string.chat_storage_permission_needed))
                    }
                }
            )
        }
    }

    /**
     * With a channel, only the messages are reloaded, behind the full progress bar. Without one,
     * refreshChannel rebuilds everything from the connection step.
     */
    override fun onRetryClick() {
        // Hide error state
        getChatWindowVM().getShouldShowErrorState().set(false)
        chatChannel?.let {
            // Show progress bar before fetching messages
            showHideProgressBar(true)
            loadInitialMessages(it, getChatWindowVM())
        } ?: run {
            // If channel isn't present, fetch it
            refreshChannel()
        }
    }

    override fun onReactionOverlayDismissed(needToShowKeyboard: Boolean) {
        postDataViewEvent(DataViewEvent(EVENT_REACTION_OVERLAY_DISMISSED, needToShowKeyboard))
    }

    fun sendReactionOverlayDismissedEvent() {
        chatEventHelper.sendReactionMenuDismissedEvent()
    }

    /**
     * Needs an open long-press target, otherwise it returns. Picking a reaction the user already
     * gave on this message does nothing, so it cannot be sent twice. Otherwise it sends analytics
     * and adds or replaces the user's reaction, with the reaction menu as source.
     */
    override fun onReactionSelected(reaction: Reaction) {
        val message = longPressedMessage ?: return

        val reactionItem = message.getReactions().getReactions().find {
            it.getReaction().get()?.getKey() == reaction.getKey()
        }

        if (reactionItem?.isSelfReaction()?.get() == true) return

        sendChatReactionSelectedEvent(message, reaction)
        checkForReactionAddOrUpdate(message, reaction, REACTION_MENU_ADD_REACTION)
    }

    fun sendChatReactionSelectedEvent(
        vm: ChatMessageVM,
        reaction: Reaction
    ) {
        chatEventHelper.sendChatReactionSelectedEvent(
            messageId = vm.getIMessage().getMessageId(),
            messageType = vm.getIMessage().getCustomType(),
            senderId = vm.getIMessage().getSenderId(),
            reactionId = reaction.getKey()
        )
    }

    fun checkForReactionAddOrUpdate(
        vm: ChatMessageVM,
        reaction: Reaction,
        source: String,
    ) {
        // Looks for the user's own reaction on the message. The let returns Unit when it runs
        // updateExistingReaction, so the result is null only when there is no own reaction (or its
        // value is unset). In that case a new reaction is added instead. For example, owning a
        // reaction with key A and picking key B replaces A with B.
        val isReactionViewFound = vm.getReactions().getReactions().firstOrNull {
            it.isSelfReaction().get() == true
        }?.getReaction()?.get()?.let {
            updateExistingReaction(
                vm = vm,
                existingReactionKey = it.getKey(),
                newReactionKey = reaction.getKey(),
                source = source
            )
        }
        if (isReactionViewFound == null) {
            addNewReaction(vm, reaction.getKey(), source)
        }
    }

    fun updateExistingReaction(
        vm: ChatMessageVM,
        existingReactionKey: String,
        newReactionKey: String,
        source: String,
    ) {
        // Returns quietly when no channel is loaded or the message has no SDK message. The message
        // must be a BaseChatMessage, because the cast throws for any other type.
        val chatChannel = chatChannel ?: return
        val baseChatMessage = vm.getIMessage() as BaseChatMessage
        val sbMessage = baseChatMessage.getSendbirdBaseMessage() ?: return
        // The old reaction is removed and applied to the local SDK message before the new one is
        // added. The add result is then applied through onReactionUpdateReceived. A failure in
        // either step is reported once, as an "edit" failure, with the server's code and text.
        getCompositeDisposable().`$values`(
            chatChannel.removeMessageReaction(sbMessage, existingReactionKey)
                // Keep the local message in sync with the removed reaction
                .values { sbMessage.applyReactionEvent(it) }
                // Once the old reaction is removed, add the new one
                .`ah$b` { chatChannel.addMessageReaction(sbMessage, newReactionKey) }
                .Instrument(requestStop.`$values`())
                .valueOf(AndroidMainScheduler.`$values`())
                .values({
                    onReactionUpdateReceived(vm, MessageReactionEvent(chatChannel.getChannelUrl(), it))
                    getChatEventHelper().sendChatReactionEditedEvent(
                        vm.getIMessage().getMessageId(),
                        vm.getIMessage().getSenderId(),
                        existingReactionKey,
                        newReactionKey,
                        source
                    )
                }, { e ->
                    val errorModel: ErrorModel = getSocialFeature().getErrorModel(e)
                    getChatEventHelper().sendChatReactionFailedEvent(
                        vm.getIMessage().getMessageId(),
                        "edit",
                        newReactionKey,
                        source,
                        errorModel.getError().getMsgCode(),
                        errorModel.getError().getMsgText()
                    )
                })
        )
    }

    fun addNewReaction(
        vm: ChatMessageVM,
        reactionKey: String,
        source: String,
    ) {
        // Same preconditions as updateExistingReaction. The count sent with the analytics is read
        // after onReactionUpdateReceived has applied the new reaction, so it includes it.
        val chatChannel = chatChannel ?: return
        val baseChatMessage = vm.getIMessage() as BaseChatMessage
        val sbMessage = baseChatMessage.getSendbirdBaseMessage() ?: return
        getCompositeDisposable().`$values`(
            chatChannel.addMessageReaction(sbMessage, reactionKey)
                .Instrument(requestStop.`$values`())
                .valueOf(AndroidMainScheduler.`$values`())
                .values({
                    onReactionUpdateReceived(vm, MessageReactionEvent(chatChannel.getChannelUrl(), it))
                    getChatEventHelper().sendChatReactionAddedEvent(
                        vm.getIMessage().getMessageId(),
                        vm.getReactions().getCount().get() ?: 0,
                        vm.getIMessage().getSenderId(),
                        reactionKey,
                        source
                    )
                }, { e ->
                    val errorModel: ErrorModel = getSocialFeature().getErrorModel(e)
                    getChatEventHelper().sendChatReactionFailedEvent(
                        vm.getIMessage().getMessageId(),
                        "add",
                        reactionKey,
                        source,
                        errorModel.getError().getMsgCode(),
                        errorModel.getError().getMsgText()
                    )
                })
        )
    }

    /**
     * Besides what the base class drops, the live message, reaction and chat-data listeners are
     * cleared. Channel-bound subscriptions stay in place.
     */
    override fun unsubscribe() {
        super.unsubscribe()
        liveEventDisposable.clear()
    }

    /**
     * The chat is disconnected and the channel destroyed only when the SDK was initialised. Typed
     * text is saved as a draft before the counter is reset and every subscription group is
     * disposed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (socialFeature.isSendbirdInitialised()) {
            chatFeature.disconnectChat()
            chatChannel?.destroyChannel()
        }
        saveUnsentMessagesIfAny()
        numberOfMessagesSent = 0
        getChatCompositeDisposable().`$values`()
        getChatCompositeDisposable().dispose()
        urlPreviewDisposable?.dispose()
        channelEventDisposable?.dispose()
        liveEventDisposable.clear()
    }

    /**
     * Event ids posted to the view and the analytics source used for reactions picked from the
     * reaction menu.
     */
    companion object {
        private const val EVENT_EXTERNAL_STORAGE_DIALOG = 2
        private const val EVENT_REACTION_OVERLAY_DISMISSED = 1002

        private const val REACTION_MENU_ADD_REACTION = "chat_reaction_menu"
    }

    // ---- (from BaseChatWindowPresenter.5) ----

    fun removeReaction(vm: ChatMessageVM, reactionKey: String, source: String) {
        // Returns quietly when no channel is loaded. A message without an SDK message is skipped.
        // The removal result is applied to the item before the count is read, so the analytics
        // count reflects the reaction already removed. Failures are reported with action "Remove"
        // and the server's code and text.
        val iChatChannel = chatChannel ?: return
        val baseMessage = (vm.iMessage as BaseChatMessage).sendbirdBaseMessage
        if (baseMessage != null) {
            compositeDisposable.add(iChatChannel.removeMessageReaction(baseMessage, reactionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onReactionUpdateReceived(
                        vm,
                        MessageReactionEvent(iChatChannel.channelUrl, it)
                    )
                    val messageId = vm.iMessage.messageId
                    val chatReactionCount = vm.reactions.count.get() ?: 0
                    val chatSenderId = vm.iMessage.senderId
                    val emojiKey = reactionKey
                    chatEventHelper.sendChatReactionRemovedEvent(
                        messageId,
                        chatReactionCount,
                        chatSenderId,
                        emojiKey,
                        source
                    )
                }, {
                    val errorModel = socialFeature.getErrorModel(it)
                    val messageId = vm.iMessage.messageId
                    val reactionAction = "Remove"
                    val emojiKey = reactionKey
                    val string = source
                    val msgCode = errorModel.error.msgCode
                    val msgText = errorModel.error.msgText
                    chatEventHelper.sendChatReactionFailedEvent(
                        messageId,
                        reactionAction,
                        emojiKey,
                        string,
                        msgCode,
                        msgText
                    )
                })
            )
        }
    }

    /**
     * Posts view event 30 and records that the media selector was opened.
     */
    override fun onAddGIFClick() {
        postDataViewEvent(ViewDataEvent(30, null))
        chatEventHelper.trackMediaSelectorOpened()
    }

    override fun onScrollBottomButtonClick() {
        // If we have last page in memory then scroll to the bottom directly
        // otherwise call initial load api again
        chatChannel?.let {
            if (isLastPageInMemory) {
                scrollToBottom()
            } else {
                // A hard refresh reloads the newest page behind the bottom loader and, once it
                // succeeds, subscribes the live listeners again.
                loadInitialMessages(it, chatWindowVM, true)
            }

            chatEventHelper.trackJumpToBottomClickedEvent()
        }
    }

    /**
     * Fetches the newest page without replacing live listeners; loadInitialMessagesObservable uses
     * it before sends. On subscribe it marks paging in progress, shows the bottom loader and
     * scrolls down. Both the first result and an error clear those flags on the main thread.
     */
    fun getInitialMessageLoadObservable(chatChannel: IChatChannel): Observable<List<ChatMessageVM>> =
        chatWindowMessagingHelper.fetchInitialMessages(
            chatChannel,
            this,
            user?.userId ?: "",
            resourceProvider,
            socialFeature.isSendbirdInitialised(),
            true
        ).doOnSubscribe {
            isPaginationMessageLoadingInProgress = true
            chatWindowVM.bottomPaginationVM.loading = true
            scrollToBottom()
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnNext {
                isPaginationMessageLoadingInProgress = false
                chatWindowVM.bottomPaginationVM.loading = false
            }.doOnError {
                isPaginationMessageLoadingInProgress = false
                chatWindowVM.bottomPaginationVM.loading = false
            }

    fun onInitialLoadMessageSuccess(messages: List<ChatMessageVM>) {
        // Replaces the whole list. The window is marked as showing the newest page, the list and
        // messageMap are emptied, and the page is added as INITIAL, which scrolls to the end and
        // hides the scroll-bottom button.
        isLastPageInMemory = true
        isPaginationMessageLoadingInProgress = false
        markMessagesAsRead()
        chatWindowVM.clearMessages()
        messageMap.clear()
        addListOfMessages(messages, ListDirection.INITIAL, chatWindowVM, true)
        // Older paging is enabled only when the page came back full. With a page size of 30, 30
        // results suggest more history, while 12 results mean the start of the channel was
        // reached.
        isTopPaginationEnable =
            chatChannel != null && messages.size == chatChannel!!.messageResultPageSize
        updateScrollBottomButtonVisibility(false)
        if (chatWindowVM.messages.valueOf()) {
            postDataViewEvent(ViewDataEvent(3, true))
        }
    }

    fun manageUrlData(url: String, chatWindowVM: BaseChatWindowVM){
        // The subscription is kept so resetUrlData can cancel it. currentUrl is set only on
        // success, together with the preview. A failure clears any preview and the current URL.
        urlPreviewDisposable = linkPreviewFeature.fetch(url).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    currentUrl = url
                    chatInpurbarVM.currentUrlPreview.set(
                        UrlPreviewVM(it, null)
                    )
                }, {
                    resetUrlData()
                    it.printStackTrace()
                }
            )
    }

    fun hideUnreadCountText() {
        // Setting the text to null hides the unread banner; any scroll movement, a reply jump and
        // a successful send all call this.
        chatWindowVM.unreadCountString = null
    }

    override fun onLinkClicked(url: String) {
        openScreenUsingDeeplink(url)
    }

    /**
     * Clears the input's link preview. A group counts as "group_chat" only when the helper returns
     * true, so a null answer is reported as "dm_chat". The contest-type popup is shown only when
     * the leaderboard entry point applies and the channel's participant count qualifies; otherwise
     * it goes straight to contest creation.
     */
    override fun onCreateContestClick() {
        postDataViewEvent(ViewDataEvent(31, null))
        chatInpurbarVM.currentUrlPreview.set(null)
        val isGroupChannel = automaticContestHelper.isGroupChannel(chatChannel)
        val chatType = if (isGroupChannel == true) "group_chat" else "dm_chat"

        val isEligibleForGroupLeaderboard = chatChannel?.let { isGroupLeaderBoardEnable(it.participantCount)}

        if (shouldShowGlEntryPoint() && isEligibleForGroupLeaderboard == true) {
            chatEventHelper.trackCreateContestButtonTappedEvent(
                chatType,
                automaticContestHelper.isGroupAdmin(chatChannel)
            )
            // show bottom popup to select the contest type
            val contestTypeList = automaticContestHelper.showContestTypePopup(
                resourceProvider,
                this,
                shouldShowNewTag()
            )
            // Building the popup calls shouldShowNewTag, which increments the stored tag counter
            // each time the popup is shown, up to its limit.
            postDataViewEvent(ViewDataEvent(37, contestTypeList))
        } else {
            chatEventHelper.trackCreateContestButtonTappedEvent(chatType, null)
            startCreateContestFlow()
        }
    }

    private fun startCreateContestFlow() {
        // Does nothing without a channel. Groups get the group prompt text, no chip limit (null)
        // and the "group_chat_window" source. DMs get their own text, at most 2 chips and
        // "dm_chat_window". The channel's sanitised name is passed on as the suggested contest
        // name.
        chatChannel?.let {
            val prePopulateText: String
            val maxChips: Int?
            val contestCreationSource: String

            if (it.isGroupChannel) {
                prePopulateText = resourceProvider.getString(R.string.custom_contest_bsheet)
                maxChips = null
                contestCreationSource = "group_chat_window"
            } else {
                prePopulateText = resourceProvider.getString(R.string.custom_contest_dm_bsheet)
                maxChips = 2
                contestCreationSource = "dm_chat_window"
            }

            val contestCreationType = if (it.isGroupChannel) {
                ContestCreationType.GROUP_CHAT
            } else {
                ContestCreationType.DM_CHAT
            }

            postDataViewEvent(
                ChatNavigationEvent(
                    6,
                    MatchPickerFlowState(
                        contestCreationSource,
                        chatChannel?.channelUrl ?: "",
                        prePopulateText,
                        maxChips,
                        getFormattedContestName(),
                        null,
                        null,
                        contestCreationType = contestCreationType
                    )
                )
            )
        }
    }

    /**
     * Open for subclasses. It gives null when there is no channel or the channel has no name.
     */
    open fun getFormattedContestName() : String?{
        return chatChannel?.channelName?.let {
            getSanitizedString(it)
        }
    }

    /**
     * Removes everything except ASCII letters, digits and spaces. For example, "Friends' League
     * #1!" becomes "Friends League 1", and accented letters are dropped too, so "Café" becomes
     * "Caf".
     */
    fun getSanitizedString(contestName: String) = Regex("[^A-Za-z0-9 ]").replace(contestName, "")

    // ---- (from BaseChatWindowPresenter.6) ----

  private fun openScreenUsingDeeplink(url: String, sourceScreen: String?) {
    // Resolves the URL to a flow state and sends the click analytics. Inside this chain, flowState
    // means the presenter's own flow state (whether this is a group chat) and `it` is the resolved
    // target. App update, contest creation, shared team preview, web view, group invite and
    // add-participants each get their own handling; anything else goes to the generic branch.
    compositeDisposable.`$values`(
      getFlowStateForUrl(url)
        .valueOf(requestStop.`$values`())
        .InstrumentAction {
          chatEventHelper.sendUrlClickEvent(
            url,
            flowState.flowState.string.equals("GROUP_CHAT", ignoreCase = true),
            flowState.flowState.string.lowercase(),
          )
        }
        .Instrument(AndroidMainScheduler.`$values`())
        .Instrument {
          when {
            it.flowState == FlowStates.APP_UPDATE -> {
              onAppUpdateRequested()
            }
            it is CreatePrivateContestFlowState -> {
              // A contest-creation link is honoured only for this channel and only while the match
              // is not started or upcoming. Otherwise it shows the match-started error, or the
              // link-from-another-group error when the channel differs.
              if (it.channelUrl == chatChannel?.channelUrl) {
                when (it.matchStatus) {
                  MatchStatus.NOT_STARTED, MatchStatus.UP_COMING -> {
                    it.putExtra("source", "group_chat_system_msg")
                    postDataViewEvent(ChatNavigationEvent(8, it))
                  }
                  else -> {
                    postError(resourceProvider.getString(R.string.chat_contest_match_started))
                  }
                }
              } else {
                postError(resourceProvider.getString(R.string.chat_contest_link_other_group))
              }
            }
            it is SharedTeamPreviewFlowState -> openSharedTeamPreview(it)
            it.flowState == FlowStates.WEBVIEW ->
              postDataViewEvent(ChatNavigationEvent(14, it))
            it.flowState == FlowStates.GROUP_INVITE ->
              postDataViewEvent(ChatNavigationEvent(13, it))
            it.flowState == FlowStates.ADD_PARTICIPANTS_LANDING_SCREEN -> {
              it.putExtra("is_deep_link", false)
              postDataViewEvent(ChatNavigationEvent(3, it))
            }
            else -> {
              // The explicit source wins; without one, the current flow state's lowercase name is
              // used. GROUP_SHARE adds share analytics and a navigation event. Every other flow
              // state reaching this branch also posts the raw URL as data event 205.
              val source = sourceScreen ?: flowState.flowState.string.lowercase()
              it.putExtra("source", source)
              if (it.flowState == FlowStates.INVITE) {
                it.putExtra("channel_url", chatChannel?.channelUrl)
                postDataViewEvent(ChatNavigationEvent(2, it))
              }

              if (it.flowState == FlowStates.GROUP_SHARE) {
                chatEventHelper.sendGroupShareEvent(source)
                postDataViewEvent(ChatNavigationEvent(2, it))
              } else {
                postDataViewEvent(ChatDataViewEvent(205, url))
              }
            }
          }
        },
    )
  }

  private fun getContestDataSendObservable(
    channel: IChatChannel,
    tourId: Int,
    matchId: Int,
    contestId: String,
    wlsSlug: String,
    contestCreationSource: String,
  ): Observable<ChatChannelMessageEvent> {
    // Reloads the newest page if needed, fetches the contest's share data, and invites this
    // channel's group. It then maps the contest into a card for the game found by wlsSlug (or the
    // active game, when none matches) and sends it to the channel.
    return loadInitialMessagesObservable(channel)
      .`ah$b` {
        getLeagueListingFeature().getContestShareData(tourId, matchId, contestId, wlsSlug)
      }
      .values { contestData ->
        sendInviteOtherGroupUsersToContest(contestData, channel.channelUrl, contestCreationSource, wlsSlug)
      }
      .`ah$b` { contestData ->
        val gameType =
          getAppFeature().getGameByWlsSlug(wlsSlug) ?: getAppFeature().getActiveGameConfig()
        val contestModel = ChatContestCardQueryMapper.INSTANCE.mapToContestModel(contestData.contest)
        val contestCard = ChatContestCardQueryMapper.INSTANCE.mapToContestCard(contestModel, gameType)
        channel.sendContestToGroup(contestCard, false, false)
      }
  }

  private fun sendInviteOtherGroupUsersToContest(
    contestData: ContestShareQuery.Data,
    channelUrl: String,
    contestCreationSource: String,
    wlsSlug: String,
  ) {
    // Expects the share data to contain a contest; every `!!` here throws when it is null. The
    // invite analytics are sent from the invite result, using the channel's member count (null
    // without a channel).
    socialFeature.inviteToGroups(listOf(channelUrl), contestData.contest!!.inviteCode, wlsSlug)
      .values {
        chatEventHelper.sendInviteEvent(
          contestData.contest!!.contestType,
          contestData.contest!!.contestCategory,
          contestData.contest!!.tour.id,
          contestData.contest!!.match.id,
          contestData.contest!!.id ?: "",
          contestData.contest!!.match.startTime.time,
          getScreenNameFromFlowState(),
          contestCreationSource,
          chatChannel?.memberCount,
          contestData.contest!!.entryFee.amount,
        )
      }.`$values`()
  }

  /**
   * The progress bar is turned off on several paths so it never stays up after a result. The
   * success toast appears only when the card reached MESSAGE_SENT. An ErrorModel shows its own
   * text; any other error goes through the league listing feature's mapping.
   */
  protected open fun sendCreatedContestInGroup(
    contestJoinInfo: ContestJoinInfo,
    channel: IChatChannel,
    contestCreationSource: String,
  ) {
    compositeDisposable.`$values`(
      getContestDataSendObservable(
        channel, contestJoinInfo.tourId,
        contestJoinInfo.matchId,
        contestJoinInfo.contestId, contestJoinInfo.wlsSlug, contestCreationSource,
      )
        .Instrument(requestStop.`$values`())
        .`$values`(ThrowingConsumer<Any> { showHideProgressBar(false) })
        .values {
          showHideProgressBar(false)
        }
        .valueOf(AndroidMainScheduler.`$values`())
        .values({
          handleMessageSentResponse(it)
          showHideProgressBar(false)
          if (it.event == MessageEvent.MESSAGE_SENT) {
            postSuccessMessage(resourceProvider.getString(R.string.chat_contest_shared))
          }
        }, {
          showHideProgressBar(false)
          if (it is ErrorModel) {
            postError(it.error.msgText)
          } else {
            postError(getLeagueListingFeature().mapError(it))
          }
        }),
    )
  }

  override fun onLinkLongClicked(url: String) {
    // Copies the long-pressed URL and confirms with a centred toast.
    chatFeature.copyGroupInfo(url)
    chatFeature.showToastAtCenterOfScreen(resourceProvider.getString(R.string.chat_link_copied))
  }

  /**
   * Records the profile-open analytics, posts data event 31 and then navigates to the user's
   * profile, using the same source name for both.
   */
  fun openUserFullProfile(userId: Int) {
    chatEventHelper.trackFullProfileEvent(getSourceNameForEvents())
    postDataViewEvent(ChatDataViewEvent(31, null))
    val flowState = ProfileHolderFlowState(userId, "", getSourceNameForEvents())
    postDataViewEvent(ChatNavigationEvent(5, flowState))
  }

    // ---- (from BaseChatWindowPresenter.7) ----

    open fun getSourceNameForEvents(): String {
        // Open so subclasses can report a different source; by default it is the
        // screen-opened-from value or the flow state name.
        return getSourceNameFromFlowState()
    }

    fun getFlowStateForUrl(url: String): Observable<FlowState> {
        var result: Observable<FlowState>
        // Links to the app's own site are resolved through deep linking
        result = if (url.contains("https://www.sportsapp.example/")) {
            // Lookups for links on the app's own site run on the IO scheduler and deliver on the
            // main thread. Any other URL is turned into a flow state at once, with an empty second
            // argument.
            deepLinkingFeature.getDeepLinkFlowState(url).subscribeOn(WorkerSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
        } else {
            Observable.just<FlowState>(FlowStateUrlResolver.getFlowStateOrUrl(url, ""))
        }
        return result
    }

    /**
     * Clears the preview and current URL, then cancels any fetch still running, so its result
     * cannot bring the preview back.
     */
    fun resetUrlData() {
        getChatInpurbarVM().currentUrlPreview.set(null)
        currentUrl = null
        if (urlPreviewDisposable != null) {
            urlPreviewDisposable!!.dispose()
        }
    }

    /**
     * The plural form follows the number of typers. For example, two names select the plural
     * string for 2 with the helper's joined text. An empty list clears the indicator.
     */
    fun updateTypingStatus(chatWindowVM: BaseChatWindowVM, typingMembers: List<String>) {
        if (!typingMembers.isEmpty()) {
            chatWindowVM.setTypingIndicatorText(
                resourceProvider.getQuantityString(
                    R.plurals.typing_indicator_text,
                    typingMembers.size,
                    getTypingIndicatorText(typingMembers)
                )
            )
        } else {
            chatWindowVM.setTypingIndicatorText("")
        }
    }

    private fun getTypingIndicatorText(typingMembers: List<String>): String {
        return chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider)
    }

    override fun onSendTextMessageRequested(message: String, extras: TextMessageExtras?) {
        // Blank or whitespace-only text is not sent. After a send is requested, the channel's
        // draft is cleared so the text is not restored later.
        if (!message.isBlank()) {
            sendTextMessage(message, extras)
            if (chatChannel != null) {
                chatChannel!!.setMessageDraft("")
            }
        }
    }

    val screenNameFromFlowState: String
        get() {
            // The "screen" extra must be a String, because the cast throws otherwise. Without a
            // flow state or that key, the result is an empty string.
            val flowState: FlowState? = flowState
            var screenName = ""
            if (flowState != null && flowState.containsKey("screen")) {
                val obj: String = flowState.getExtra("screen") as String
                screenName = obj
            }
            return screenName
        }

    // Remembers when the chat went to the background and keeps any typed text as a draft
    fun onStop() {
        // Wall-clock time is used here; checkForMessageChanges passes it to the changes fetch
        // after the next reconnect.
        chatBackgroundTimestamp = System.currentTimeMillis()
        saveUnsentMessagesIfAny()
    }

    /**
     * Saves whatever is in the input bar, or an empty string, as the channel's draft. Nothing is
     * saved without a channel.
     */
    private fun saveUnsentMessagesIfAny() {
        if (chatChannel != null) {
            val message: String = getChatInpurbarVM().typedText ?: ""
            chatChannel!!.setMessageDraft(message)
        }
    }

    override fun onChatImageClicked(imagePath: String, message: IMessage) {
        val senderName: String = message.senderName
        // Builds "relative time, readable time". The relative part uses the localised "yesterday"
        // and "just now" words for recent messages.
        val timeStamp: String = String.format(
            "%s, %s",
            TimestampFormatter
                .formatTimestamp(
                    message.messageTimestamp,
                    resourceProvider.getString(R.string.yesterday),
                    resourceProvider.getString(R.string.just_now)
                ),
            message.readableTimestamp
        )
        val text = message.message
        val fullImageFlowState = FullImageFlowState(imagePath, senderName, timeStamp, text)
        chatEventHelper.sendImageOpenedEvent(message.senderId)
        postDataViewEvent(ChatViewEvent(31, null))
        postDataViewEvent(ChatNavigationEvent(11, fullImageFlowState))
    }

    /**
     * Only a DM flow state gives "DM"; every other flow state, including none, counts as
     * "group_chat".
     */
    val chatSource: String
        get() =
            if (flowState is OneToOneChatFlowState) "DM" else "group_chat"

    override fun onMessageDoubleTapped(messageVM: ChatMessageVM, motionEvent: MotionEvent) {
        // Double tap works only while the H2H flag is on. It then behaves like a long press, but
        // records a double-tap event instead.
        if (socialFeature.isChatListH2hEnabled()) {
            longPressedMessage = messageVM
            chatEventHelper.sendMessageDoubleTappedEvent(
                messageVM.iMessage.messageId, messageVM.iMessage.customType,
                messageVM.iMessage.senderId
            )
            handleLongPress(messageVM, motionEvent)
        }
    }

    override fun onMessageLongClicked(messageVM: ChatMessageVM, motionEvent: MotionEvent) {
        // Remembers the message first, because the overlay and action-mode callbacks later act on
        // longPressedMessage.
        longPressedMessage = messageVM
        sendMessageLongClickedEvent(messageVM)
        handleLongPress(messageVM, motionEvent)
    }

    fun sendMessageLongClickedEvent(messageVM: ChatMessageVM) {
        chatEventHelper.sendMessageLongPressEvent(
            messageVM.iMessage.messageId, messageVM.iMessage.customType,
            messageVM.iMessage.senderId
        )
    }

    /**
     * Works out which of reply, copy, report and "use this team" apply to the message. With the
     * H2H flag on, it highlights the message and opens the reaction overlay with those options;
     * otherwise it builds a popup menu.
     */
    fun handleLongPress(messageVM: ChatMessageVM, motionEvent: MotionEvent) {
        val iMessage: IMessage = messageVM.iMessage
        val isAdminOrAutomaticMessage: Boolean =
            iMessage is IAutomaticContestCard || iMessage is IAdminTemplateMessage
        val messageContainsTeamShare = iMessage is TeamShareCardMessage
        val templateMatchedOrMyTeam =
            iMessage is IContestCardMessage || iMessage is IGifStickerMediaMessage
        var showReply = false
        // Reply needs a sent message in a chat that is not a canned-text DM. A group channel
        // allows it unless the user is muted. In that case, or outside groups, only an eligible DM
        // allows it; any other channel type does not. Admin and automatic-contest messages never
        // get reply.
        if (!isOneToOneChannelWithCannedText() && iMessage.messageState == ChatMessageState.SENT) {
            var isGroupChannel =
                chatChannel != null && chatChannel!!.isGroupChannel
            // Outside an open group chat, replies are only offered in eligible DMs
            if (!isGroupChannel || isUserBannedFromSendingMessage) {
                if (chatChannel is IOneToOneChatChannel) {
                    val oneToOneChatChannel: IOneToOneChatChannel =
                        chatChannel as IOneToOneChatChannel
                    isGroupChannel = shouldShowReplyForDmMessage(oneToOneChatChannel)
                } else {
                    isGroupChannel = false
                }
            }
            showReply = !isAdminOrAutomaticMessage && isGroupChannel
        }
        var showCopy = false
        if (!isOneToOneChannelWithCannedText() && !templateMatchedOrMyTeam && !isAdminOrAutomaticMessage) {
            // && binds tighter than ||, so copy is offered for plain messages with text, or for
            // team-share cards that have a non-blank caption. Contest cards, GIFs and admin
            // messages are excluded before this.
            showCopy = !FlowStateUrlResolver.isNullOrEmpty(iMessage.message) && !messageContainsTeamShare ||
                    messageContainsTeamShare &&
                    !(iMessage as TeamShareCardMessage).teamShareCard?.caption.isNullOrBlank()
        }
        var showReport = false
        // Report needs someone else's message and, in DMs, the DM report flag. A team-share card
        // qualifies only when it has a caption.
        if (!templateMatchedOrMyTeam && !isAdminOrAutomaticMessage && !messageVM.isSentBySelf && isFeatureFlagEnable) {
            showReport = !messageContainsTeamShare ||
                    !(iMessage as TeamShareCardMessage).teamShareCard?.caption.isNullOrBlank()
        }
        var showUseThisTeam = false
        // "Use this team" is offered only on another user's team-share card, with team sharing on,
        // while the card reports the match as still before round lock.
        if (messageContainsTeamShare && !messageVM.isSentBySelf && socialFeature.isTeamShareEnabled()) {
            val teamShareCardVm: TeamShareCardVm? = messageVM.dynamicTeamShareCard
            showUseThisTeam = teamShareCardVm?.isPreRoundLock?.get() == true
        }
        if (socialFeature.isChatListH2hEnabled()) {
            // Any running highlight animation is cancelled first, so the new highlight is not
            // undone by it. The overlay is centred for admin and automatic messages, right for the
            // user's own and left for others'.
            if (messageVM.objectAnimator != null) {
                messageVM.objectAnimator!!.cancel()
            }
            messageVM.isMessageHighlight.set(true)
            getChatWindowVM().longPressOption.set(
                ReactionViewPositionData(
                    motionEvent,
                    if (messageVM.iMessage is IAdminTemplateMessage ||
                        messageVM.iMessage is IAutomaticContestCard
                    ) ChatReactionAlignment.CENTER else if (messageVM.isSentBySelf) ChatReactionAlignment.RIGHT else ChatReactionAlignment.LEFT
                )
            )
            getChatWindowVM().shouldShowReaction.set(true)
            val messageLongClickOptions =
                MessageLongClickOptions(
                    showReply, showCopy, showReport, showUseThisTeam
                )
            postDataViewEvent(ChatViewEvent(1001, messageLongClickOptions))
        } else {
            openLongClickPopUP(messageVM, showReply, showCopy, showReport, showUseThisTeam)
        }
    }

    private fun openLongClickPopUP(
        messageVM: ChatMessageVM,
        showReply: Boolean,
        showCopy: Boolean,
        showReport: Boolean,
        showUseThisTeam: Boolean
    ) {
        // Menu ids 23, 41, 17 and 18 are the ids onPopupItemClick handles. The reply item carries
        // the message view model and the others carry the message, matching the casts made there.
        // No menu is posted when no option applies.
        val chatMenuItems: MutableList<ChatMenuItem> =
            mutableListOf<ChatMenuItem>()
        if (showReply) {
            chatMenuItems.add(
                ChatMenuItem(
                    23, resourceProvider.getString(R.string.reply),
                    R.drawable.ic_vector_reply_message, messageVM, this
                )
            )
        }
        if (showUseThisTeam) {
            chatMenuItems.add(
                ChatMenuItem(
                    41,
                    resourceProvider.getString(R.string.use_this_team),
                    R.drawable.ic_use_this_team, messageVM.iMessage, this
                )
            )
        }
        if (showCopy) {
            chatMenuItems.add(
                ChatMenuItem(
                    17, resourceProvider.getString(R.string.copy),
                    R.drawable.ic_vector_copy_message, messageVM.iMessage, this
                )
            )
        }
        if (showReport) {
            chatMenuItems.add(
                ChatMenuItem(
                    18, resourceProvider.getString(R.string.report),
                    R.drawable.ic_vector_report_problem_circle, messageVM.iMessage, this
                )
            )
        }
        if (!chatMenuItems.isEmpty()) {
            postDataViewEvent(ChatViewEvent(10, chatMenuItems))
        }
    }

    private fun shouldShowReplyForDmMessage(oneToOneChatChannel: IOneToOneChatChannel): Boolean {
        // Requires a DM in which both sides have joined and the current user is not muted.
        return oneToOneChatChannel.isDM && oneToOneChatChannel.isOpponentInJoinedState && oneToOneChatChannel.amInJoinedState() && !isUserBannedFromSendingMessage
    }

    /**
     * In DMs, reporting depends on the chat feature's DM report flag; every other channel,
     * including none, allows it.
     */
    private val isFeatureFlagEnable: Boolean
        get() =
            if (chatChannel is IOneToOneChatChannel) chatFeature.isReportMessageEnableInDM() else true
    /**
     * False without a channel; otherwise the channel's muted state for the current user.
     */
    private val isUserBannedFromSendingMessage: Boolean
        get() {
            return if (chatChannel != null) chatChannel!!.isUserMuted else false
        }

    override fun onReplyMessageClicked(messageType: String, replyMessage: ReplyMessage) {
        hideUnreadCountText()
        // Looks up the parent message by its creation time. A hit scrolls to it and highlights it.
        // A miss fetches the page around it, unless a page fetch is already running; in that case
        // the tap only records analytics.
        val msgsIndexPair: Pair<Int, ChatMessageVM?> =
            chatWindowMessagingHelper.getMessageIndex(
                getChatWindowVM().getMessages(),
                replyMessage.createdAt
            )
        if (msgsIndexPair.first != -1) {
            scrollToPosition(msgsIndexPair.first)
            msgsIndexPair.second?.setMessageHighLightNeeded(true)
        } else {
            // The parent message is not loaded yet, so fetch the page around it
            if (!isPaginationMessageLoadingInProgress) {
                fetchParentMessagePageAndHighlight(getChatWindowVM(), replyMessage.createdAt)
            }
        }
        chatEventHelper.trackParentMessageClickedEvent(messageType, replyMessage)
    }

    fun fetchParentMessagePageAndHighlight(
        chatWindowVM: BaseChatWindowVM,
        createdAt: Long
    ) {
        // Nothing happens without a channel. On subscribe it marks paging in progress and shows
        // the top loader. The step consumers then clear those flags on a result or an error, mark
        // more history available, and finally highlight the parent, scroll to it and put the page
        // above the loaded messages. Errors go to onMessageLoadFailure.
        if (chatChannel != null) {
            compositeDisposable.add(chatWindowMessagingHelper.fetchPreviousNextAndSpecifiedMessage(
                chatChannel!!,
                createdAt,
                this,
                user?.getUserId() ?: "",
                resourceProvider,
                socialFeature.isSendbirdInitialised()
            )
                .doOnSubscribe {
                    isPaginationMessageLoadingInProgress = true
                    chatWindowVM.topPaginationVM.setLoading(true)
                    postDataViewEvent(ChatViewEvent(26, null))
                }.doOnNext(
                    FetchParentMessageStep2(chatWindowVM)
                )
                .doOnError(FetchParentMessageStep2(chatWindowVM))
                .doAfterNext(
                    FetchParentMessageStep3(chatWindowVM)
                )
                .subscribe(
                    FetchParentMessageStep4(createdAt, chatWindowVM)
                ) { throwable: Throwable -> onMessageLoadFailure(throwable) })
        }
    }

    internal fun scrollToPosition(position: Int) {
        // Posts view event 21 with the target adapter position.
        postDataViewEvent(ChatViewEvent(21, position))
    }

    /**
     * Takes Any because the same class serves as both the result and the error callback. Either
     * way it clears the paging flag and the top loader.
     */
    internal inner class FetchParentMessageStep2 (private val chatViewModel: BaseChatWindowVM) :
        StreamConsumer<Any> {
        @Throws(Exception::class)
        override fun accept(res: Any) {
            isPaginationMessageLoadingInProgress = false
            chatViewModel.topPaginationVM.setLoading(false)
        }

    }

    /**
     * Runs after each result, re-enabling the top pager's "has more" state and hiding the unread
     * banner.
     */
    internal inner class FetchParentMessageStep3 (private val chatViewModel: BaseChatWindowVM) :
        StreamConsumer<Any?> {
        @Throws(Exception::class)
        override fun accept(res: Any?) {
            chatViewModel.topPaginationVM.setHasMoreData(true)
            hideUnreadCountText()
        }

    }

    internal inner class FetchParentMessageStep4 (
        private val createdAt: Long,
        private val chatViewModel: BaseChatWindowVM
    ) : StreamConsumer<List<ChatMessageVM>> {
        /**
         * The scroll index is computed within the fetched page, which is then placed above the
         * messages already loaded. The parent found in that page is flagged for highlight before
         * the page is added.
         */
        override fun accept(chatMessageVMS: List<ChatMessageVM>) {
            scrollToPosition(
                chatWindowMessagingHelper.getMessageIndex(
                    chatMessageVMS,
                    createdAt
                ).first
            )
            val highlightedMsgInd: Pair<Int?, ChatMessageVM?> =
                chatWindowMessagingHelper.getMessageIndex(
                    chatMessageVMS,
                    createdAt
                )
            highlightedMsgInd.second?.setMessageHighLightNeeded(true)
            chatViewModel.addMessages(0, chatMessageVMS)
            hideUnreadCountText()
        }

    }

    // ---- (from BaseChatWindowPresenter.8) ----

    fun onMessageLoadFailure(throwable: Throwable) {
        // Only request-failed and acknowledgement-timeout ErrorModels show their own message text.
        // Every other failure shows the generic "something went wrong" string.
        if (throwable is ErrorModel &&
            (throwable.error.code == chatFeature.getRequestFailedErrorCode().toString() ||
                    throwable.error.code == chatFeature.getAckTimeoutErrorCode().toString())
        ) {
            postError(throwable.error.message)
        } else {
            postError(resourceProvider.getString(R.string.error_something_went_wrong))
        }
    }

    open fun sendImageMessageToGroup(filePath: String, thumbnailUrl: String?) {
        // Typed text is cleared first, even when the send then fails. Without a channel, user or
        // connection, the compressed file is deleted and a send-failed error is shown.
        getChatInpurbarVM().setTypedText("")
        if (chatChannel == null || user == null || !chatFeature.isConnected()) {
            chatFeature.deleteCompressedFile(filePath)
            postError(resourceProvider.getString(R.string.error_message_sending_failed_cc))
            return
        }

        chatChannel?.sendTypingEvent(false)
        val reply: ReplyToMessageVM? = getChatInpurbarVM().getCurrentReplyToMessage().get()
        val replyMessage: String? = reply?.replyToMessage?.serialize()
        // The custom type is "FILE_IMAGE_REPLY_MESSAGE" when a reply is selected and "FILE_IMAGE"
        // otherwise. The chain reloads the newest page if needed, hands off to ImageMessageSender,
        // deletes the compressed file, and passes each send event to handleMessageSentResponse.
        val replyMessageType = if (replyMessage != null) "FILE_IMAGE_REPLY_MESSAGE" else "FILE_IMAGE"
        chatChannel?.let { channel ->
            compositeDisposable.`$values`(
                loadInitialMessagesObservable(channel)
                    .`ah$b`(ImageMessageSender(channel, filePath, thumbnailUrl, replyMessageType, replyMessage))
                    .Instrument(requestStop.`$values`())
                    .valueOf(AndroidMainScheduler.`$values`())
                    .values { -> chatFeature.deleteCompressedFile(filePath) }
                    .values(
                        { handleMessageSentResponse(it) },
                        {
                            getChatWindowVM().getShouldShowErrorState()
                                .set(getChatWindowVM().getMessages().isEmpty())
                        })
            )
        }
    }

    /**
     * True only for a group channel in which the current user is an operator; it is false without
     * a channel.
     */
    fun isCurrentUserAdmin() = chatChannel?.isGroupChannel() == true && chatChannel?.isUserOperator() == true

    fun onStartGroupLeaderboardClick() {
        // The progress bar is shown before the channel check. An error hides it and shows the
        // mapped error. When creation is allowed, the info screen opens if the new-leaderboard tag
        // applies, and the tour picker opens otherwise; when it is not allowed, the limit-reached
        // error is shown.
        showHideProgressBar(true)
        chatChannel?.channelUrl?.let {
            compositeDisposable.`$values`(
                socialFeature.canCreateRecurringContests(it)
                    .Instrument(requestStop.`$values`())
                    .valueOf(AndroidMainScheduler.`$values`())
                    .`$values`(ThrowingConsumer<Throwable> { error ->
                        showHideProgressBar(false)
                        postError(socialFeature.mapError(error))
                    })
                    .Instrument { response ->
                        showHideProgressBar(false)
                        if (response.canCreateRecurringContests) {
                            if (socialFeature.shouldShowNewGlTag()) {
                                startAutomaticContestInfo()
                            } else {
                                startTourPicker()
                            }
                        } else {
                            postError(resourceProvider.getString(R.string.message_contest_limit_reached))
                        }
                    }
            )
        }
    }

    override fun onPopupItemClick(popupMenu: PopupMenu) {
        // Data event 11 is posted for every item before acting on it. Ids 41, 17, 23 and 18 come
        // from the long-press menu and cast popupMenu.item to the type that menu stored. 36 starts
        // a single contest and 35 starts the group leaderboard check.
        postDataViewEvent(ChatDataViewEvent(11, null))
        when (popupMenu.itemId) {
            36 -> {
                chatEventHelper.trackCreateContestTypeSelected(
                    chatChannel?.channelUrl,
                    "singleContest",
                    "group_chat_window"
                )
                startCreateContestFlow()
            }

            35 -> onStartGroupLeaderboardClick()

            41 -> onGetSharedTeamClicked(popupMenu.item as TeamShareCardMessage, "long_press")

            17 -> copyMessage(popupMenu.item as IMessage)

            23 -> (popupMenu.item as? ChatMessageVM)?.let { setMessageReply(it, "long_press") }

            18 -> showReportMessageAlert(popupMenu.item as IMessage)
        }
    }

    private fun openTeamCreate(model: TeamShareCardModel) {
        // Opens team creation for the shared card's match with no existing team (id -1, not an
        // edit). The card's id is passed as the source node, and the chat source, entity type and
        // React route depend on whether this is a group channel.
        val source = ChatSourceInfo.getCurrentSource()
        val isGroupChannel = chatChannel?.isGroupChannel() ?: false
        val chatSource = if (isGroupChannel) "group_chat_window" else "chat_window"
        val entityType = if (isGroupChannel) "group_chat_window" else "dm_chat_window"
        var reactRoute: ReactRoute = ReactRoute.DMChatWindow
        if (isGroupChannel) {
            reactRoute = ReactRoute.GroupChatWindow
        }
        val flowState = CreateTeamFlowState(
            site = model.match.site,
            tournamentId = model.match.tour.id.toInt(),
            matchId = model.match.id,
            teamId = -1,
            flowType = AppConstants.CREATE_TEAM_FLOW_TYPE,
            isEdit = false,
            sourceNodeId = model.id,
            source = source,
            chatSource = chatSource,
            entityType = entityType,
            reactRoute = reactRoute
        )
        postDataViewEvent(ChatNavigationEvent(12, flowState))
    }


    fun trackReportCategorySelectedEvent(message: IMessage, reason: String) {
        // Reports the chosen report category together with whether the reporter is a group
        // operator.
        chatEventHelper.trackReportCategorySelectedEvent(message, reason, isCurrentUserAdmin())
    }


    fun showReportMessageAlert(message: IMessage) {
        // Posts data event 19 with the message and records that a report was started.
        postDataViewEvent(ChatDataViewEvent(19, message))
        chatEventHelper.messageReportInitiatedEvent(message, isCurrentUserAdmin(), getChatSource())
    }

    fun reportAbuseMessage(
        message: IMessage,
        foulLanguageIndex: Int,
        reportReasonCategory: String,
        reason: String
    ) {
        // A sender id that is missing or not numeric is sent as 0. The server's success text is
        // shown when present. The reported analytics are sent at once, whatever the request's
        // result.
        compositeDisposable.`$values`(
            chatFeature.reportAbuseMessage(
                message.senderId?.toIntOrNull() ?: 0,
                foulLanguageIndex,
                reason,
                reportReasonCategory,
                chatChannel?.channelUrl ?: "",
                message.messageId.toString()
            )
                .InstrumentAction { _ -> showHideProgressBar(true) }
                .Instrument(requestStop.`$values`())
                .valueOf(AndroidMainScheduler.`$values`())
                .`$values`(ThrowingConsumer<Throwable> { showHideProgressBar(false) })
                .values { _ -> showHideProgressBar(false) }
                .values({ response ->
                    response.data?.reportMessage?.message?.let {
                        postSuccessMessage(it)
                    }
                }, { err
                -> postError(getLinkPreviewFeature().mapError(err)) })
        )
        chatEventHelper.trackMessageReportedEvent(message, reportReasonCategory, isCurrentUserAdmin())
    }

    /**
     * Posts data event 39 with the channel URL (empty without one) and records an
     * automatic-contest selection.
     */
    private fun startTourPicker() {
        postDataViewEvent(ChatDataViewEvent(39, chatChannel?.channelUrl ?: ""))
        chatEventHelper.trackCreateContestTypeSelected(
            chatChannel?.channelUrl,
            "automaticContest",
            "group_chat_window"
        )
    }

    private fun startAutomaticContestInfo() {
        // Raises the stored counter before showing the info screen (data event 38), then records
        // an automatic-contest selection.
        socialFeature.incrementCounterOne()
        postDataViewEvent(ChatDataViewEvent(38, chatChannel?.channelUrl ?: ""))
        chatEventHelper.trackCreateContestTypeSelected(
            chatChannel?.channelUrl,
            "automaticContest",
            "group_chat_window"
        )
    }

    fun copyMessage(iMessage: IMessage) {
        // A null message text is copied as an empty string.
        chatFeature.copyGroupInfo(iMessage.message ?: "")
        chatEventHelper.sendMesageCopiedEvent(iMessage)
    }

    override fun onMessageSwiped(message: ChatMessageVM) {
        setMessageReply(message, "swipe")
    }

    // ---- (from BaseChatWindowPresenter.9) ----

  /**
   * Sets the selected message as reply To
   **/
  fun setMessageReply(message: ChatMessageVM, flow: String) {
    // A reply is not set without a channel, when the subclass's canUserSendMessage says no, or for
    // a message still pending or failed. A message that cannot be converted to a reply is also
    // skipped.
    if (chatChannel == null || !canUserSendMessage() ||
        message.iMessage.messageState == ChatMessageState.PENDING
        || message.iMessage.messageState == ChatMessageState.FAILED
    ) {
      return
    }
    val replyMessage = message.iMessage.convertToReplyMessage() ?: return
    // The link preview is cleared because replies and previews are not shown together;
    // onUserMessageTyping likewise skips fetching while a reply is set.
    resetUrlData()
    // The second argument is true when the quoted message was written by the current user.
    getChatInpurbarVM().currentReplyToMessage.set(
        ReplyToMessageVM(replyMessage,
            replyMessage.senderReply.id == user?.userId, resourceProvider, null))
    getChatInpurbarVM().isInputReplyPreviewVisible.set(true)
    postDataViewEvent(ChatViewEvent(22, null))
    chatEventHelper.trackMessageReplyInitiatedEvent(replyMessage, flow, getSourceFromFlowState())
  }

  /**
   * Returns the window view model's item binding for the message list.
   */
  fun itemBinding(): ItemBinding<ChatMessageVM> {
    return getChatWindowVM().getChatMessageItemBinding()
  }

  fun fetchOlderMessages(chatWindowVM: BaseChatWindowVM) {
    if (chatChannel == null) {
      return
    }
    // The anchor is the first message of the first section, the oldest shown. With an empty list
    // nothing is fetched. The OlderMessages consumers handle the loading state, the merge and
    // failures.
    chatWindowVM.listOfSections().firstOrNull()?.messages?.firstOrNull()?.let {
      compositeDisposable.add(
          chatWindowMessagingHelper.fetchMessagesBeforeTime(it.iMessage.messageTimestamp,
              chatChannel!!, this, resourceProvider, user?.userId ?: "",
              socialFeature.isSendbirdInitialised())
              .doOnSubscribe(OlderMessagesLoadingStarted(chatWindowVM, this))
              .subscribe(OlderMessagesLoaded(chatWindowVM, this, chatChannel!!),
                  OlderMessagesFailed(chatWindowVM, this)))
    }
  }

  fun fetchNewerMessages(chatWindowVM: BaseChatWindowVM) {
    if (chatChannel == null) {
      return
    }
    // The anchor is the newest message in the list. With none, nothing is fetched.
    chatWindowVM.getLastMessage()?.let { message ->
      compositeDisposable.add(chatWindowMessagingHelper.fetchMessagesAfterTime(message.iMessage.messageTimestamp,
          chatChannel!!, this, resourceProvider, user?.userId ?: "",
          socialFeature.isSendbirdInitialised())
          .doOnSubscribe(NewerMessagesLoadingStarted(chatWindowVM, this))
          .subscribe(NewerMessagesLoaded(chatWindowVM, this),
              NewerMessagesFailed(chatWindowVM, this)))
    }
  }

  fun updateScrollBottomButtonVisibility(canShow: Boolean) {
    getChatWindowVM().canShowScrollBottomButton.set(canShow)
  }

  fun isListContainsLastMessage(): Boolean {
    // True when the channel's last message has the same timestamp as the list's current item; it
    // is also true when both timestamps are null.
    return chatChannel?.lastMessage?.messageTimestamp == getChatWindowVM().messages.current<ChatMessageVM>()?.iMessage?.messageTimestamp
  }

  override fun onAppUpdateRequested() {
    postDataViewEvent(ChatViewEvent(31, null))
    compositeDisposable.add(appFeature.fetchAppInit()
        .doOnSubscribe { showHideProgressBar(true) }
        .doOnNext { showHideProgressBar(false) }
        .doOnError { showHideProgressBar(false) }
        .subscribeOn(ThreadSchedulers.io()).observeOn(MainSchedulers.mainThread())
        .subscribe({ appInit ->
          postDataViewEvent(ChatNavigationEvent(10, FlowState(FlowStates.APP_UPDATE).apply {
            putExtra("optionalupdatedata", appInit)
          }))
        }, { e -> postError(appFeature.mapError(e)) }))
  }

  /**
   * Counts list rows, including the extra non-message rows. For example, 40 messages with 3 extra
   * rows give 42.
   */
  fun getLastMessageIndex(): Int {
    //    index start from 0 So -1 has been added in size
    return getChatWindowVM().messages.size + getChatWindowVM().messages.extraCount() - 1
  }

  /**
   * Ignored while a page is loading. Each idle state with older paging enabled fetches older
   * messages. Otherwise, reaching the end while an older page is shown fetches newer ones. For
   * example, with a last index of 42, a last visible item of 41 gives 42 >= 42, so it fetches.
   */
  override fun onRecyclerScrollStateChanged(scrollState: Int, offset: Int, lastVisibleItem: Int) {
    if (isPaginationMessageLoadingInProgress) {
      return
    }
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && isTopPaginationEnable) {
      fetchOlderMessages(getChatWindowVM())
    }
    else if (lastVisibleItem + 1 >= getLastMessageIndex() && !this.isLastPageInMemory) {
      fetchNewerMessages(getChatWindowVM())
    }
  }

  override fun onRecyclerScrolled(itemCount: Int, visibleItemCount: Int, pastVisibleItems: Int, dy: Int, dx: Int) {
    // Any vertical movement hides the unread banner.
    if (dy != 0) {
      hideUnreadCountText()
    }
    // The button shows when the first visible item is at least 5 rows from the end, or when the
    // newest page is not loaded. For example, with a last index of 42, 37 shows it and 38 hides it
    // (on the last page). NO_POSITION always hides it.
    updateScrollBottomButtonVisibility(
        pastVisibleItems != RecyclerView.NO_POSITION &&
            (((pastVisibleItems + 5) <= getLastMessageIndex()) ||
                !this.isLastPageInMemory))
  }

  fun sendReactionIxtelinEvent() {
    // Hands the reaction event to the helper with no arguments.
    chatEventHelper.trackReactionIxtelinEvent()
  }

  override fun onContestJoinRequested(contestCardCard: ChatContestCard) {
    // Records the click time for timing, posts view event 31 and then the join event with the
    // card.
    AnalyticsTracker.markEventTime("ContestJoinClicked", System.currentTimeMillis())
    postDataViewEvent(ChatViewEvent(31, null))
    joinContest(contestCardCard)
  }

  private fun joinContest(contestCard: ChatContestCard) {
    postDataViewEvent(ChatViewEvent(29, contestCard))
  }

  fun sendGifMessage(mediaId: String, mediaType: String, mediaUrl: String, width: Int, height: Int,
      caption: String) {
    // Does nothing without a channel. It reloads the newest page if needed, sends through
    // GifMessageSender, and then handles the events like any send. On error, the error state shows
    // only when the list is empty.
    chatChannel?.let { channel ->
      compositeDisposable.add(loadInitialMessagesObservable(channel).flatMap(
          GifMessageSender(channel, mediaId, mediaType, mediaUrl, width, height, caption)::invoke)
          .subscribeOn(ThreadSchedulers.io()).observeOn(MainSchedulers.mainThread())
          .subscribe({ event -> handleMessageSentResponse(event) }, {
            getChatWindowVM().shouldShowErrorState.set(getChatWindowVM().messages.isEmpty())
          }))
    }
  }

  override fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) {
    // The target screen depends on the match status; see getContestDetailsFlowState.
    AnalyticsTracker.markEventTime("ContestCardClicked", System.currentTimeMillis())
    chatEventHelper.trackCardClickedEvent(chatContestCard)
    postDataViewEvent(ChatViewEvent(31, null))
    postDataViewEvent(ChatNavigationEvent(
        0, getContestDetailsFlowState(chatContestCard, matchStatus)))
  }

  /**
   * Same as onContestCardClicked, with two extras added: showPotInfo set to true and the channel
   * URL (empty without a channel).
   */
  open override fun onGlContestCardClicked(chatContestCard: ChatContestCard,
      matchStatus: MatchStatus) {
    AnalyticsTracker.markEventTime("ContestCardClicked", System.currentTimeMillis())
    chatEventHelper.trackCardClickedEvent(chatContestCard)
    postDataViewEvent(ChatViewEvent(31, null))
    postDataViewEvent(ChatNavigationEvent(0, getContestDetailsFlowState(
        chatContestCard, matchStatus).apply {
      putExtra("showPotInfo", true)
      putExtra("channelUrl", chatChannel?.channelUrl ?: "")
    }))
  }

  override fun onGetSharedTeamClicked(message: IMessage, selection: String) {
    AnalyticsTracker.markEventTime("PickThisTeamClicked", System.currentTimeMillis())
    getTeamShareEventsHelper().useThisButtonClickedEvent(message, selection)
    val teamShareCardMessage = message as? TeamShareCardMessage
    postDataViewEvent(ChatViewEvent(31, null))
    // A missing status becomes "UNKNOWN__" before safeValueOf. Once the deadline has passed, a
    // message is posted and nothing opens. Otherwise the message must be a TeamShareCardMessage
    // with a card, because the casts throw if not.
    val matchStatus =
      teamShareCardMessage?.teamShareCard?.match?.matchStatus ?: "UNKNOWN__"
    if (DeadlinePolicy.isDeadlinePassed(MatchStatus.safeValueOf(matchStatus))) {
      postDataViewEvent(ChatViewEvent(203,
          "You cannot use this team once the match deadline has passed"))
      return
    }
    openTeamCreate((message as TeamShareCardMessage).teamShareCard!!)
  }

  override fun onTeamShareCardClicked(message: IMessage, sharedDateFormatted: String,
      canCreateTeam: Boolean) {
    AnalyticsTracker.markEventTime("TeamShareCardClicked", System.currentTimeMillis())
    getTeamShareEventsHelper().trackTeamCardClickedEvent(message, canCreateTeam)
    postDataViewEvent(ChatViewEvent(31, null))
    // The message must be a TeamShareCardMessage with a card. The view source is
    // "group_chat_window" only for a group channel, and "chat_window" otherwise.
    val teamShareCardModel = (message as TeamShareCardMessage).teamShareCard!!
    val sharedTeamPreviewFlowState = SharedTeamPreviewFlowState(
        teamShareCardModel.match.site,
        teamShareCardModel.match.tour.id.toInt(),
        teamShareCardModel.match.id,
        if (chatChannel != null && chatChannel?.isGroupChannel == true) "group_chat_window" else "chat_window",
        teamShareCardModel.id,
        sharedDateFormatted,
        message.senderId,
        chatChannel?.channelUrl)
    postDataViewEvent(ChatViewEvent(31, null))
    postDataViewEvent(ChatNavigationEvent(9, sharedTeamPreviewFlowState))
  }

    // ---- (from BaseChatWindowPresenter.10) ----
    abstract fun onChannelError(throwable: Throwable)
    /**
     * Called by initializeVM to create the page's view model.
     */
    abstract fun getVM(): T

    /**
     * Called by subscribeForChannelEvent for events about the open channel; it does nothing here.
     */
    protected open fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {

    }

    /**
     * Hook for subclasses that can open the group leaderboard; the default returns false.
     */
    protected open fun openGroupLeaderboard(
        source: String, tourId: Int, groupUserRank: Int? = null, podiumRsId: String? = null,
        tourStatus: RankChange? = null, selection: String, availableTourCount: Int, rsId: Int?
    ): Boolean = false



    private fun openSharedTeamPreview(flowState: SharedTeamPreviewFlowState) {
        postDataViewEvent(DataViewEvent(31, null))
        // Copies the resolved flow state with viewClicked set to "chat_window" before navigating.
        val updatedFlowState = flowState.copy(viewClicked = "chat_window")
        postDataViewEvent(ChatNavigationEvent(9, updatedFlowState))
    }


    override fun trackTeamCardLoaded(message: IMessage, hasLoadedSuccessfully: Boolean) {
        // Forwards the card's load result to the team-share analytics helper.
        getTeamShareEventsHelper().trackTeamCardLoadedEvent(message, hasLoadedSuccessfully)
    }


    private fun getContestDetailsFlowState(
        contestCardData: ChatContestCard,
        matchStatus: MatchStatus
    ): FlowState {
        // After round lock, the post-lock contest details parameters are used; before it, the full
        // pre-lock parameters are used.
        return if (MatchStatusUtils.isPostRoundLock(matchStatus)) {
            handleContestDetailPostRLRN(contestCardData)
        } else {
            handleContestDetailPreRLRN(contestCardData)
        }
    }

    private fun handleContestDetailPreRLRN(contestCardData: ChatContestCard): FlowState {
        // Builds the React contest detail parameters from the card and the user's state. The
        // negated onboarding flag fills two arguments. The channel URL is added, the
        // create-contest FAB is hidden and isPostRoundLock is set to false.
        val params = ContestNavUtils.getContestDetailRnParams(
            ReactLeagueDetail(
                contestCardData.match.tour.tourId,
                contestCardData.match.matchId,
                contestCardData.match.contestCardMetaInfo.id,
                contestCardData.match.wlsSlug,
                socialFeature.getUserId(),
                socialFeature.isDreamTeamEnabled,
                socialFeature.isUserLoggedIn(),
                !socialFeature.isOnBoarding(),
                !socialFeature.isOnBoarding(),
                socialFeature.gameId,
                leagueListingFeature.deviceInfo
            )
        )
        params["channelUrl"] = chatChannel?.channelUrl ?: ""
        params["shouldShowCCNavFAB"] = false
        return FlowState(FlowStates.LEAGUE_DETAILS, null, contestCardData.match.wlsSlug).apply {
            this.putAllExtras(params)
            this.putExtra("isPostRoundLock", false)
        }
    }

    private fun handleContestDetailPostRLRN(contestCardData: ChatContestCard): FlowState {
        // A card without a category is sent as the UNKNOWN__ raw value. Unlike the pre-lock path,
        // no channel URL and no isPostRoundLock extra are added.
        val params = ContestNavUtils.getContestDetailPostRLRNParams(
            contestCardData.match.wlsSlug,
            contestCardData.match.matchId,
            contestCardData.match.tour.tourId,
            contestCardData.match.contestCardMetaInfo.id,
            contestCardData.match.contestCardMetaInfo.category
                ?: ContestCategory.UNKNOWN__.rawValue,
            "Chat Window"
        )
        params["shouldShowCCNavFAB"] = false
        return FlowState(FlowStates.LEAGUE_DETAILS, null, contestCardData.match.wlsSlug).apply {
            this.putAllExtras(params)
        }
    }


    override fun onGIFLoadingResponse(mediaId: String, t: Throwable?) {
        // A null error is reported with an empty message.
        chatEventHelper.sendGifLoadingFailedEvent(mediaId, t?.localizedMessage ?: "")
    }

    override fun onGifPlayToggle(gifState: String, gifId: String?, playPauseClicked: String?) {
        chatEventHelper.trackMediaAutoPlayTriggered(gifState, gifId, playPauseClicked)
    }

    override fun onMessageReactionClicked(vm: ChatMessageVM, itemVM: ChatReactionItemVM) {
        // Works only with the in-chat reactions flag on and a reaction value set. Tapping the
        // user's own reaction removes it; tapping someone else's adds it, or replaces the user's
        // current reaction with it.
        if (socialFeature.isShowReactionsInChatEnabled()) {
            itemVM.reaction.get()?.let {
                if (itemVM.isSelfReaction.get()) {
                    removeReaction(vm, it.key, "reaction")
                } else {
                    checkForReactionAddOrUpdate(vm, it, "reaction")
                }
            }
        }
    }

    override fun openReactionBottomSheet(vm: ChatMessageVM) {

        // Data event 31 is posted first. The sheet opens only when the reaction list is an
        // ArrayList. The flow state must be a BaseChatFlowState, because the cast throws
        // otherwise.
        postDataViewEvent(DataViewEvent(31, null))
        val reactionMessageModelList =
            vm.reactions.reactionData?.reactionModelList as? ArrayList<ChatReactionModel>
        reactionMessageModelList?.let {
            chatEventHelper.sendChatReactionLongPressEvent(
                vm.iMessage.messageId,
                vm.iMessage.senderId
            )
            postDataViewEvent(
                DataViewEvent(
                    1003,
                    ChatReactionViewAllBottomSheetFlowState(
                        vm.iMessage.messageId,
                        (flowState as BaseChatFlowState).chatUrl,
                        vm.iMessage.senderId ?: "0",
                        it,
                        isGroupChannel() == false
                    )
                )
            )
        }
    }

    fun sendMediaTypeSelectedEvent(mediaType: String) {
       chatEventHelper.trackMediaTypeSelected(mediaType)
    }

    override fun onAdminMessageCTAClicked(url: String, CTAText: String?) {
        // Opens the link with "system_message_cta" as the fixed source instead of the flow state
        // name.
        openScreenUsingDeeplink(url, "system_message_cta")
        chatEventHelper.trackSystemMessageCTAClicked(CTAText)
    }

    fun sendSearchTagSelectedEvent(mediaType: String, searchType: String, searchKeyword: String, searchResultPosition: Int) {
        chatEventHelper.trackSearchTagSelected(mediaType, searchType, searchKeyword, searchResultPosition)
    }

    fun setGroupLeaderBoardDeeplink(deeplink: Boolean) {
        isGroupLeaderBoardDeeplink = deeplink
    }

    fun getChatCloseSelection(): String {
        // "minimise" after the minimise control was used, "backbutton" otherwise.
        return if (isChatMinimiseClicked) {
            "minimise"
        } else {
            "backbutton"
        }
    }

    fun resolveMinimizePromise(chatMinimized: Boolean) {
        // Sends the channel's name, cover, type ("GROUP_CHAT" or "DM"), URL and the minimise
        // choice to React as a CONTEST_CHAT_NAVIGATION event. Nothing is sent without a channel.
        chatChannel?.let {
            val minimizedChatInfo = WritableNativeMap().apply {
                putString("channelName", it.channelName)
                putString("coverUrl", it.channelProfileUrl)
                putString("customType", if (it.isGroupChannel) "GROUP_CHAT" else "DM")
                putString("channelUrl", it.channelUrl)
                putBoolean("chatToMinimise", chatMinimized)
            }
            ReactEventEmitter.emit(
                DreamApplication.getInstance().reactContext,
                "CONTEST_CHAT_NAVIGATION",
                ReactEventData.Payload.MapPayload(minimizedChatInfo),
                true
            )
        }
    }

    /**
     * 2 when minimised, 1 otherwise.
     */
    fun getChatRetentionType(): Int = if (isChatMinimiseClicked) 2 else 1

    /**
     * Null when no channel is loaded, so callers compare against true or false explicitly.
     */
    fun isGroupChannel(): Boolean? = chatChannel?.isGroupChannel

    /**
     * Hook consulted by setMessageReply; by default the user may always send.
     */
    protected open fun canUserSendMessage(): Boolean {
        return true
    }

    fun updateJoinedContests() {
        leagueListingFeature.refreshJoinedContests()
    }

    fun getChannelMemberCount(): Int {
        return chatChannel?.memberCount ?: 0
    }

    fun getChannelType(): String {
        return chatChannel?.channelType ?: ""
    }

    fun updateCurrentContestJoinedCardData() {
        // Does nothing until a page view model exists; otherwise the helper refreshes joined state
        // on every contest card section.
        pageVM?.baseChatWindowVM?.listOfSections()?.let {
            compositeDisposable.add(
                getDynamicContestCardHelper()
                    .updateCurrentContestJoinedCardData(it)
            )
        }
    }

    private fun rnJoinCallbackForUiUpdate() {
        // Subscribed in postPageVM. Only join updates from the React side reach the view, as data
        // event 1004, on the main thread.
        compositeDisposable.add(
            reactBridgeFeature.subscribeFeatureUpdate()
                .observeOn(UiSchedulers.mainThread())
                .subscribe { featureUpdate ->
                    if (featureUpdate is RNJoinFeatureUpdate) {
                        postDataViewEvent(
                            DataViewEvent(1004, featureUpdate)
                        )
                    }
                }
        )
    }

    fun hideProgressBarIfVisible() {
        showHideProgressBar(false)
    }

    private fun shouldShowNewTag(): Boolean {
        // Shows the "new" tag while the stored count is 4 or less, and raises the count each time.
        // Starting from 0, the tag shows five times (counts 0 to 4). Once the count reads 5, it
        // stays hidden and the count is no longer changed.
        val numberOfTimesChatBtnClicked = socialFeature.getNewGlTagCount()
        if (numberOfTimesChatBtnClicked > 4) return false
        // state the new value
        socialFeature.setNewGlTagCount(numberOfTimesChatBtnClicked.plus(1))
        return true
    }

    override fun onKeyboardBackClick() {
        postDataViewEvent(DataViewEvent(1002, true))
    }

    fun onReactionPopUpDismiss() {
        // Undoes the long-press state: it removes the highlight, hides the reaction overlay and
        // forgets the message, so the action-mode methods then do nothing.
        longPressedMessage?.isMessageHighlight?.set(false)
        getChatWindowVM().shouldShowReaction.set(false)
        longPressedMessage = null
    }

    fun onActionModeCopyMessage() {
        // The four action-mode handlers act on the remembered long-pressed message and do nothing
        // when there is none.
        longPressedMessage?.let { copyMessage(it.iMessage) }
    }

    fun onActionModeReplyMessage() {
        longPressedMessage?.let { setMessageReply(it, "long_press") }
    }

    fun onActionModeReportMessage() {
        longPressedMessage?.let { showReportMessageAlert(it.iMessage) }
    }

    fun onActionModeUseThisTeamClick() {
        longPressedMessage?.let { onGetSharedTeamClicked(it.iMessage, "long_press") }
    }

    override fun removeReaction(messageId: Long, emojiKey: String?){
        // Called from the reaction bottom sheet. A null key, a message id missing from messageMap,
        // or a message no longer in the list does nothing. Otherwise it removes the reaction with
        // "reaction_bottom_sheet" as source.
        emojiKey?.let {
            val key = messageMap[messageId]
            key?.let { mapKey ->
                val chatMessageVM = chatWindowMessagingHelper.getMessageIndex(
                    getChatWindowVM().messages, mapKey
                ).second as ChatMessageVM?
                chatMessageVM?.let { message ->
                    removeReaction(message, emojiKey, "reaction_bottom_sheet")
                }
            }
        }
    }

    fun isOneToOneChannelWithCannedText(): Boolean {
        // True whenever the channel is not known to be a group, including when no channel is
        // loaded, and canned text is enabled.
        return isGroupChannel() != true && socialFeature.isCannedTextEnabled()
    }
}
