package com.app.dream11.chat.presenters

import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.ReactLeagueDetail
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.WritableNativeMap
import java.util.ArrayList
import java.util.HashMap
import o.BasePresenter
import o.ChatMediaListener
import o.ChatMessageListener
import o.DataViewEvent
import o.EventStream
import o.LeagueListingFeature
import o.MatchStatusUtils
import o.ReactBridgeFeature
import o.ReactEventData
import o.ReactEventEmitter
import o.SocialFeature
import o.UiSchedulers

/*
A class that holds logic related to chat window
and provides access to do some chat actions
 */
abstract class BaseChatWindowPresenter<T : IChattableVM> : BasePresenter<T>(),
    IChatWindowHandler,
    IMessageHandler, ChatMediaListener,
    GroupChatSwipeController.IMessageSwipeHandler,
    DreamRecyclerView.Callback,
    IChatInputBarHandler,
    ChatMessageListener,
    IReactionBottomSheetListener {
    abstract fun getChannelObservable(): EventStream<IChatChannel>
    abstract fun onChannelError(throwable: Throwable)
    abstract fun getVM(): T
    open fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {}

    protected open fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {

    }

    protected open fun openGroupLeaderboard(
        source: String, contestGroupId: Int, contestRank: Int?, leaderboardType: String?,
        rankChange: RankChange?, selection: String, currentRank: Int, newRank: Int?
    ): Boolean = false

    private var longPressedMessage: ChatMessageVM? = null
    /**
     * Maps a message id to the key used to find that message in the window's list. It must be
     * assigned before removeReaction(messageId, emojiKey) runs, or the lateinit access throws.
     */
    protected lateinit var messageMap: HashMap<Long, Long>

    protected lateinit var chatWindowMessagingHelper: ChatWindowMessagingHelper
    private lateinit var leagueListingFeature: LeagueListingFeature
    private lateinit var socialFeature: SocialFeature

    private fun openSharedTeamPreview(flowState: SharedTeamPreviewFlowState) {
        postDataViewEvent(DataViewEvent(31, null))
        // The copy changes only viewClicked and leaves the passed flow state as it was. Event 31
        // is posted before the navigation event.
        val updatedFlowState = flowState.copy(viewClicked = "chat_window")
        postDataViewEvent(ChatNavigationEvent(9, updatedFlowState))
    }


    override fun trackTeamCardLoaded(message: IMessage, hasLoadedSuccessfully: Boolean) {
        getTeamShareEventsHelper().trackTeamCardLoadedEvent(message, hasLoadedSuccessfully)
    }


    private lateinit var reactBridgeFeature: ReactBridgeFeature
    private fun getContestDetailsFlowState(
        contestCardData: ChatContestCard,
        matchStatus: MatchStatus
    ): FlowState {
        // After round lock the card opens with post-lock params built from match and contest ids.
        // Before it, the params are built from the user's social feature state.
        return if (MatchStatusUtils.isPostRoundLock(matchStatus)) {
            handleContestDetailPostRLRN(contestCardData)
        } else {
            handleContestDetailPreRLRN(contestCardData)
        }
    }

    private fun handleContestDetailPreRLRN(contestCardData: ChatContestCard): FlowState {
        val params = ContestNavUtils.getContestDetailRnParams(
            ReactLeagueDetail(
                contestCardData.match.tour.tourId,
                contestCardData.match.matchId,
                contestCardData.match.contestCardMetaInfo.id,
                contestCardData.match.wlsSlug,
                socialFeature.userId,
                socialFeature.isDreamTeamEnabled,
                socialFeature.isUserLoggedIn,
                !socialFeature.isOnBoarding,
                !socialFeature.isOnBoarding,
                socialFeature.gameId,
                leagueListingFeature.deviceInfo
            )
        )
        // An empty string is sent when no channel is bound.
        params["channelUrl"] = chatChannel?.channelUrl ?: ""
        params["shouldShowCCNavFAB"] = false
        return FlowState(FlowStates.LEAGUE_DETAILS, null, contestCardData.match.wlsSlug).apply {
            this.putAllExtras(params)
            // Only the pre-lock path sets isPostRoundLock, and it sets it to false.
            this.putExtra("isPostRoundLock", false)
        }
    }

    private fun handleContestDetailPostRLRN(contestCardData: ChatContestCard): FlowState {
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
        chatEventHelper.sendGifLoadingFailedEvent(mediaId, t?.localizedMessage ?: "")
    }

    override fun onGifPlayToggle(gifState: String, gifId: String?, playPauseClicked: String?) {
        chatEventHelper.trackMediaAutoPlayTriggered(gifState, gifId, playPauseClicked)
    }

    override fun onMessageReactionClicked(vm: ChatMessageVM, itemVM: ChatReactionItemVM) {
        // Reactions are ignored while the feature is off. Tapping your own reaction removes it,
        // and tapping someone else's adds or updates yours.
        if (socialFeature.isChatReactionEnabled()) {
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
        openScreenUsingDeeplink(url, "system_message_cta")
        chatEventHelper.trackSystemMessageCTAClicked(CTAText)
    }

    fun sendSearchTagSelectedEvent(mediaType: String, searchType: String, searchKeyword: String, searchResultPosition: Int) {
        chatEventHelper.trackSearchTagSelected(mediaType, searchType, searchKeyword, searchResultPosition)
    }

    private lateinit var chatEventHelper: ChatEventHelper
    private var isGroupLeaderBoardDeeplink = false
    fun setGroupLeaderBoardDeeplink(deeplink: Boolean) {
        isGroupLeaderBoardDeeplink = deeplink
    }

    fun getChatCloseSelection(): String {
        return if (isChatMinimiseClicked) {
            "minimise"
        } else {
            "backbutton"
        }
    }

    fun resolveMinimizePromise(chatMinimized: Boolean) {
        // Nothing is emitted when no channel is bound.
        chatChannel?.let {
            val minimizedChatInfo = WritableNativeMap().apply {
                putString("channelName", it.channelName)
                putString("coverUrl", it.channelProfileUrl)
                // Group channels are reported as GROUP_CHAT and all others as DM.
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

    private var isChatMinimiseClicked: Boolean = false
    /**
     * This follows the same flag as getChatCloseSelection: 2 for minimise, 1 for back button.
     */
    fun getChatRetentionType(): Int = if (isChatMinimiseClicked) 2 else 1

    fun isGroupChannel(): Boolean? = chatChannel?.isGroupChannel

    protected open fun canUserSendMessage(): Boolean {
        return true
    }

    fun updateJoinedContests() {
        leagueListingFeature.refreshJoinedContests()
    }

    /**
     * Returns 0 when no channel is bound.
     */
    fun getChannelMemberCount(): Int {
        return chatChannel?.memberCount ?: 0
    }

    fun getChannelType(): String {
        // Returns an empty string when no channel is bound.
        return chatChannel?.channelType ?: ""
    }

    fun updateCurrentContestJoinedCardData() {
        // This does nothing when the page VM, the window VM or its sections are null. The returned
        // disposable is tracked so it is cleared with the presenter.
        pageVM?.baseChatWindowVM?.listOfSections()?.let {
            compositeDisposable.add(
                getDynamicContestCardHelper()
                    .updateCurrentContestJoinedCardData(it)
            )
        }
    }

    private fun rnJoinCallbackForUiUpdate() {
        // The subscription is held in compositeDisposable, so it is disposed with the presenter's
        // other subscriptions. Updates are moved to the main scheduler before posting, and only
        // RNJoinFeatureUpdate is forwarded.
        compositeDisposable.add(
            reactBridgeFeature.subscribeFeatureUpdate()
                .observeOn(UiSchedulers.main())
                .subscribe { featureUpdate ->
                    if (featureUpdate is RNJoinFeatureUpdate) {
                        postDataViewEvent(
                            DataViewEvent(1004, featureUpdate)
                        )
                    }
                }
        )
    }

    var chatChannel: IChatChannel? = null
    fun hideProgressBarIfVisible() {
        showHideProgressBar(false)
    }

    /**
     * Returns true while the stored click count is 4 or less and writes it back plus one, so
     * stored counts 0 to 4 give true and become 1 to 5. From 5 on it returns false without
     * writing. Every call counts as a click, so at most five calls ever return true.
     */
    private fun shouldShowNewTag(): Boolean {
        val numberOfTimesChatBtnClicked = socialFeature.getChatButtonClickCount()
        if (numberOfTimesChatBtnClicked > 4) return false
        // state the new value
        socialFeature.setChatButtonClickCount(numberOfTimesChatBtnClicked.plus(1))
        return true
    }

    override fun onKeyboardBackClick() {
        postDataViewEvent(DataViewEvent(1002, true))
    }

    /**
     * The highlight is cleared before the reference is dropped. After this, the action-mode
     * handlers below do nothing until another message is long-pressed.
     */
    fun onReactionPopUpDismiss() {
        longPressedMessage?.isMessageHighlight?.set(false)
        getChatWindowVM().shouldShowReaction.set(false)
        longPressedMessage = null
    }

    /**
     * Each action-mode handler acts only on the message saved from the long press and does nothing
     * when none is saved.
     */
    fun onActionModeCopyMessage() {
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

    /**
     * A null emojiKey does nothing. The message id is first mapped through messageMap to the key
     * used to find the message in the window's list. A missing map entry, or a lookup that finds
     * no message, also does nothing.
     */
    override fun removeReaction(messageId: Long, emojiKey: String?){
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
        // Unlike the bottom sheet flag, != true also holds when no channel is bound, so a null
        // channel counts as one-to-one here.
        return isGroupChannel() != true && socialFeature.isCannedTextEnabled()
    }
}
