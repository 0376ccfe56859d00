package com.app.dream11.chat.presenters

import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.FlowState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import common.AnalyticsTracker
import common.AppFeature
import common.BasePresenter
import common.ChatViewEvent
import common.DeadlinePolicy
import common.IChatEventListener
import common.IChatLayoutHandler
import common.ListItemBinding
import common.MainSchedulers
import common.ResourceProvider
import common.SocialFeature
import common.ThreadSchedulers

abstract class BaseChatWindowPresenter<T : IChattableVM>(
  protected val appFeature: AppFeature,
  private val socialFeature: SocialFeature,
  private val resourceProvider: ResourceProvider,
  private val chatEventHelper: ChatEventHelper,
  internal val chatWindowMessagingHelper: ChatWindowMessagingHelper
) : BasePresenter<T>(), IChatWindowHandler, IMessageHandler, IChatLayoutHandler,
  GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.RecyclerScrollListener, IChatInputBarHandler,
  IChatEventListener, IReactionBottomSheetListener {

  internal var isPaginationMessageLoadingInProgress = false
  internal var chatChannel: IChatChannel? = null
  var isTopPaginationEnable = false
  private var user: IChatUser? = null
  var isLastPageInMemory = false

  /**
   * Sets the selected message as reply To
   **/
  fun setMessageReply(message: ChatMessageVM, flow: String) {
    // Pending or failed messages cannot be replied to, and nothing happens without a channel or
    // send permission.
    if (chatChannel == null || !canUserSendMessage() ||
        message.iMessage.messageState == ChatMessageState.PENDING
        || message.iMessage.messageState == ChatMessageState.FAILED
    ) {
      return
    }
    // A message with no reply form leaves the input bar untouched.
    val replyMessage = message.iMessage.convertToReplyMessage() ?: return
    resetUrlData()
    // The own-message flag is false when no user is set.
    getChatInpurbarVM().currentReplyToMessage.set(
        ReplyToMessageVM(replyMessage,
            replyMessage.senderReply.id == user?.userId, resourceProvider, null))
    getChatInpurbarVM().isInputReplyPreviewVisible().set(true)
    postDataViewEvent(ChatViewEvent(22, null))
    chatEventHelper.trackMessageReplyInitiatedEvent(replyMessage, flow, getSourceFromFlowState())
  }

  fun itemBinding(): ListItemBinding<ChatMessageVM> {
    return getChatWindowVM().getChatMessageItemBinding()
  }

  fun fetchOlderMessages(chatWindowVM: BaseChatWindowVM) {
    if (chatChannel == null) {
      return
    }
    // The oldest loaded message's timestamp is the cursor; with no sections or no messages,
    // nothing is fetched.
    chatWindowVM.listOfSections().firstOrNull()?.messages?.firstOrNull()?.let {
      compositeDisposable.add(
          chatWindowMessagingHelper.fetchMessagesBeforeTime(it.iMessage.messageTimestamp,
              chatChannel!!, this, resourceProvider, user?.userId ?: "",
              socialFeature.getInitSettings())
              .doOnSubscribe { isPaginationMessageLoadingInProgress = true }
              .subscribe({ isPaginationMessageLoadingInProgress = false },
                  { isPaginationMessageLoadingInProgress = false }))
    }
  }

  fun fetchNewerMessages(chatWindowVM: BaseChatWindowVM) {
    if (chatChannel == null) {
      return
    }
    // The newest loaded message's timestamp is the cursor; with no messages, nothing is fetched.
    chatWindowVM.getLastMessage()?.let { message ->
      chatWindowMessagingHelper.fetchMessagesAfterTime(message.iMessage.messageTimestamp,
          chatChannel!!, this, resourceProvider, user?.userId ?: "",
          socialFeature.getInitSettings())
          .doOnSubscribe { isPaginationMessageLoadingInProgress = true }
          .subscribe({ isPaginationMessageLoadingInProgress = false },
              { isPaginationMessageLoadingInProgress = false })
    }
  }

  fun updateScrollBottomButtonVisibility(canShow: Boolean) {
    getChatWindowVM().canShowScrollBottomButton.set(canShow)
  }

  fun isListContainsLastMessage(): Boolean {
    // Compared by timestamp only; if the channel has no last message and the list has no current
    // item, this returns true.
    return chatChannel?.lastMessage?.messageTimestamp == getChatWindowVM().messages.current<ChatMessageVM>()?.iMessage?.messageTimestamp
  }

  override fun onAppUpdateRequested() {
    postDataViewEvent(ChatViewEvent(31, null))
    // The progress bar is hidden on both success and error; the fetched app init travels under
    // "optionalupdatedata".
    appFeature.fetchAppInit()
        .doOnSubscribe { showHideProgressBar(true) }
        .doOnSuccess { showHideProgressBar(false) }
        .doOnError { showHideProgressBar(false) }
        .subscribeOn(ThreadSchedulers.io()).observeOn(MainSchedulers.main())
        .subscribe({ appInit ->
          postDataViewEvent(ChatNavigationEvent(10, FlowState(FlowStates.APP_UPDATE).apply {
            putExtra("optionalupdatedata", appInit)
          }))
        }, { e -> postError(appFeature.mapError(e)) })
  }

  /**
   * Counts the extra items as well, so with 10 messages and 2 extra items this is 11; an empty
   * list with no extras gives -1.
   */
  fun getLastMessageIndex(): Int {
    //    index start from 0 So -1 has been added in size
    return getChatWindowVM().messages.size + getChatWindowVM().messages.extraCount() - 1
  }

  override fun onRecyclerScrollStateChanged(scrollState: Int, offset: Int, lastVisibleItem: Int) {
    // No new fetch starts while one is in flight; the flag is set on subscribe and cleared on
    // success or error.
    if (isPaginationMessageLoadingInProgress) {
      return
    }
    // When idle with top pagination on, older messages are fetched and the newer-page check is
    // skipped for that call.
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && isTopPaginationEnable) {
      fetchOlderMessages(getChatWindowVM())
    }
    else if (lastVisibleItem + 1 >= getLastMessageIndex() && !this.isLastPageInMemory) {
      fetchNewerMessages(getChatWindowVM())
    }
  }

  override fun onRecyclerScrolled(itemCount: Int, visibleItemCount: Int, pastVisibleItems: Int, dy: Int, dx: Int) {
    if (dy != 0) {
      hideUnreadCountText()
    }
    // Shown when at least 5 items remain below the first visible item, or newer pages are not yet
    // loaded. With a last index of 20, position 15 shows it and 16 hides it once the last page is
    // in memory. NO_POSITION always hides it.
    updateScrollBottomButtonVisibility(
        pastVisibleItems != RecyclerView.NO_POSITION &&
            (((pastVisibleItems + 5) <= getLastMessageIndex()) ||
                !this.isLastPageInMemory))
  }

  fun sendReactionIxtelinEvent() {
    chatEventHelper.trackReactionIxtelinEvent()
  }

  override fun onContestJoinRequested(contestCardCard: ChatContestCard) {
    AnalyticsTracker.markEventTime("ContestJoinClicked", System.currentTimeMillis())
    postDataViewEvent(ChatViewEvent(31, null))
    joinContest(contestCardCard)
  }

  private fun joinContest(contestCard: ChatContestCard) {
    postDataViewEvent(ChatViewEvent(29, contestCard))
  }

  fun sendGifMessage(mediaId: String, mediaType: String, mediaUrl: String, width: Int, height: Int,
      caption: String) {
    // The GIF is sent only after the initial messages load emits; without a channel nothing is
    // sent.
    chatChannel?.let { channel ->
      loadInitialMessagesObservable(channel).flatMap {
        channel.sendGifMessage(mediaId, mediaType, mediaUrl, width, height, caption)
      }.subscribeOn(ThreadSchedulers.io()).observeOn(MainSchedulers.main())
          .subscribe { event -> handleMessageSentResponse(event) }
    }
  }

  override fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) {
    AnalyticsTracker.markEventTime("ContestCardClicked", System.currentTimeMillis())
    chatEventHelper.trackCardClickedEvent(chatContestCard)
    postDataViewEvent(ChatViewEvent(31, null))
    postDataViewEvent(ChatNavigationEvent(
        0, getContestDetailsFlowState(chatContestCard, matchStatus)))
  }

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
    // A missing match status falls back to "UNKNOWN__" before the deadline check.
    val matchStatus =
      teamShareCardMessage?.teamShareCard?.match?.matchStatus ?: "UNKNOWN__"
    // Past the deadline the team is not opened and a message is shown instead.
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
}
