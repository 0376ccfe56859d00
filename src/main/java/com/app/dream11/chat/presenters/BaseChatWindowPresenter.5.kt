package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.chat.matchpicker.flowstate.MatchPickerFlowState
import com.app.dream11.chat.models.BaseChatMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.UrlPreviewVM
import com.app.dream11.ui.DreamRecyclerView
import java.util.HashMap
import kotlin.text.Regex
import common.AndroidSchedulers
import common.BasePresenter
import common.ChatWindowCallbacks
import common.ContestPopupListener
import common.Disposable
import common.LinkPreviewFeature
import common.Observable
import common.ResourceProvider
import common.Schedulers
import common.SocialFeature
import common.ViewDataEvent

abstract class BaseChatWindowPresenter<T: IChattableVM>(
    private val linkPreviewFeature: LinkPreviewFeature,
    protected val socialFeature: SocialFeature,
    private val resourceProvider: ResourceProvider,
    protected val chatEventHelper: ChatEventHelper,
    val chatWindowMessagingHelper: ChatWindowMessagingHelper
) : BasePresenter<T>(), IChatWindowHandler, IMessageHandler, ContestPopupListener,
    GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.Listener,
    IChatInputBarHandler, ChatWindowCallbacks, IReactionBottomSheetListener {

    var isPaginationMessageLoadingInProgress: Boolean = false
    var isTopPaginationEnable: Boolean = false
    /**
     * When true, jump-to-bottom scrolls in place instead of calling the initial load again.
     */
    var isLastPageInMemory = false
    private var currentUrl: String? = null
    private var urlPreviewDisposable: Disposable? = null
    val messageMap = HashMap<Long, Long>()

    protected var chatChannel: IChatChannel? = null
    private var user: IChatUser? = null

    fun removeReaction(vm: ChatMessageVM, reactionKey: String, source: String) {
        // Without a channel nothing is removed and nothing is tracked.
        val iChatChannel = chatChannel ?: return
        // This cast throws ClassCastException if iMessage is not a BaseChatMessage.
        val baseMessage = (vm.iMessage as BaseChatMessage).sendbirdBaseMessage
        // With no underlying message, no request is made and no event is sent.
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
                    // The failure event reports the action as "Remove" with the error's code and
                    // text.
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
                loadInitialMessages(it, chatWindowVM, true)
            }

            chatEventHelper.trackJumpToBottomClickedEvent()
        }
    }

    fun getInitialMessageLoadObservable(chatChannel: IChatChannel): Observable<List<ChatMessageVM>> =
        chatWindowMessagingHelper.fetchInitialMessages(
            chatChannel,
            this,
            user?.userId ?: "",
            resourceProvider,
            socialFeature.initSettings,
            true
        ).doOnSubscribe {
            // Both flags are cleared again on success and on error, so a failed load does not
            // leave pagination marked as in progress.
            isPaginationMessageLoadingInProgress = true
            chatWindowVM.bottomPaginationVM.loading = true
            scrollToBottom()
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // Runs on every emission.
                isPaginationMessageLoadingInProgress = false
                chatWindowVM.bottomPaginationVM.loading = false
            }.doOnError {
                isPaginationMessageLoadingInProgress = false
                chatWindowVM.bottomPaginationVM.loading = false
            }

    fun onInitialLoadMessageSuccess(messages: List<ChatMessageVM>) {
        // The initial fetch returns the newest messages, so jump-to-bottom can scroll locally
        // rather than reload.
        isLastPageInMemory = true
        isPaginationMessageLoadingInProgress = false
        markMessagesAsRead()
        // Cleared before adding so a reload from jump-to-bottom replaces the list instead of
        // appending duplicates.
        chatWindowVM.clearMessages()
        // Reset together with the message list so the two stay in step.
        messageMap.clear()
        addListOfMessages(messages, ListDirection.INITIAL, chatWindowVM, true)
        // A full page suggests older history may exist. With a page size of 30, receiving 30
        // messages enables top pagination and receiving 29 disables it. With no channel it stays
        // false.
        isTopPaginationEnable =
            chatChannel != null && messages.size == chatChannel!!.messageResultPageSize
        updateScrollBottomButtonVisibility(false)
        if (chatWindowVM.messages.valueOf()) {
            postDataViewEvent(ViewDataEvent(3, true))
        }
    }

    fun manageUrlData(url: String, chatWindowVM: BaseChatWindowVM){
        urlPreviewDisposable = linkPreviewFeature.fetch(url).observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // The URL is recorded only after a preview loads; a failed fetch resets the
                    // preview data instead.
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
        chatWindowVM.unreadCountString = null
    }

    override fun onLinkClicked(url: String) {
        openScreenUsingDeeplink(url)
    }

    override fun onCreateContestClick() {
        postDataViewEvent(ViewDataEvent(31, null))
        // Any pending link preview is cleared when contest creation starts.
        chatInpurbarVM.currentUrlPreview.set(null)
        val isGroupChannel = automaticContestHelper.isGroupChannel(chatChannel)
        // A null result is treated as a DM.
        val chatType = if (isGroupChannel == true) "group_chat" else "dm_chat"

        // Null when there is no channel, which sends the flow to the else branch.
        val isEligibleForGroupLeaderboard = chatChannel?.let { isGroupLeaderBoardEnable(it.participantCount)}

        // The contest-type popup is shown only when both checks pass. Otherwise the custom contest
        // flow starts directly, and the admin flag is tracked as null.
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
            postDataViewEvent(ViewDataEvent(37, contestTypeList))
        } else {
            chatEventHelper.trackCreateContestButtonTappedEvent(chatType, null)
            startCreateContestFlow()
        }
    }

    private fun startCreateContestFlow() {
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
                // DMs are capped at 2 chips, while groups pass null.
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

    open fun getFormattedContestName() : String?{
        // Returns null when there is no channel or no channel name.
        return chatChannel?.channelName?.let {
            getSanitizedString(it)
        }
    }

    /**
     * Keeps only ASCII letters, digits and spaces, so accented letters, emoji and punctuation are
     * dropped. For example, "Team #1!" becomes "Team 1".
     */
    fun getSanitizedString(contestName: String) = Regex("[^A-Za-z0-9 ]").replace(contestName, "")
}
