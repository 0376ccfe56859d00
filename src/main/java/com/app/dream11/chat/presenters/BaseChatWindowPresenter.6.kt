package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.chat.helpers.ChatContestCardQueryMapper
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.ErrorModel
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import common.BaseViewModel
import common.ChatDataViewEvent
import common.IChatActionHandler
import common.IRecyclerViewScrollListener
import common.ISocialFeature
import common.ResourceProvider
import io.reactivex.Observable
import o.findFocus
import o.getOrCreateSpansFromViewTags
import o.requestStop

/*
 * Deep link handling, contest sharing into a group chat, and the user profile and link actions.
 * Members used here and declared elsewhere in the presenter:
 *   fun getLeagueListingFeature(): ILeagueListingFeature
 *   fun getAppFeature(): IAppFeature
 *   fun getResourceProvider(): ResourceProvider
 *   fun getChatEventHelper(): ChatEventHelper
 *   private fun loadInitialMessagesObservable(channel: IChatChannel): AccessibilityManagerCompat$Api19Impl<Boolean>
 *   private fun handleMessageSentResponse(event: ChatChannelMessageEvent)
 *   fun getSourceNameForEvents(): String
 *   fun getFlowStateForUrl(url: String): AccessibilityManagerCompat$Api19Impl<FlowState>
 *   fun getScreenNameFromFlowState(): String
 *   fun onAppUpdateRequested()
 *   private fun openSharedTeamPreview(state: SharedTeamPreviewFlowState)
 *   val flowState: FlowState
 */
abstract class BaseChatWindowPresenter<T : IChattableVM>(
  private val chatFeature: IChatFeature,
  private val socialFeature: ISocialFeature,
  private val resourceProvider: ResourceProvider,
  private val chatEventHelper: ChatEventHelper,
  internal var chatChannel: IChatChannel?,
) : BaseViewModel<T>(), IChatWindowHandler, IMessageHandler, IRecyclerViewScrollListener,
  GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.Listener, IChatInputBarHandler, IChatActionHandler,
  IReactionBottomSheetListener {

  private fun openScreenUsingDeeplink(url: String, sourceScreen: String?) {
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
        .Instrument(getOrCreateSpansFromViewTags.`$values`())
        .Instrument {
          when {
            it.flowState == FlowStates.APP_UPDATE -> {
              onAppUpdateRequested()
            }
            it is CreatePrivateContestFlowState -> {
              // A private contest is only created from a link that points at the channel this
              // window has open. A link from any other channel, or a window with no channel, gets
              // an error instead.
              if (it.channelUrl == chatChannel?.channelUrl) {
                when (it.matchStatus) {
                  // Creation is allowed only before the match starts. Every other status,
                  // including any added later, falls through to the error.
                  MatchStatus.NOT_STARTED, MatchStatus.UP_COMING -> {
                    it.putExtra("source", "group_chat_system_msg")
                    postDataViewEvent(ChatNavigationEvent(8, it))
                  }
                  else -> {
                    postError(resourceProvider.getString(2131886404))
                  }
                }
              } else {
                postError(resourceProvider.getString(2131886570))
              }
            }
            it is SharedTeamPreviewFlowState -> openSharedTeamPreview(it)
            it.flowState == FlowStates.WEBVIEW ->
              postDataViewEvent(ChatNavigationEvent(14, it))
            it.flowState == FlowStates.GROUP_INVITE ->
              postDataViewEvent(ChatNavigationEvent(13, it))
            it.flowState == FlowStates.ADD_PARTICIPANTS_LANDING_SCREEN -> {
              // The target screen is told this did not come from an external deep link, even
              // though it was resolved from a URL.
              it.putExtra("is_deep_link", false)
              postDataViewEvent(ChatNavigationEvent(3, it))
            }
            else -> {
              // The caller's source wins. Otherwise the current screen's flow state name,
              // lowercased, is sent as the source.
              val source = sourceScreen ?: flowState.flowState.string.lowercase()
              it.putExtra("source", source)
              if (it.flowState == FlowStates.INVITE) {
                it.putExtra("channel_url", chatChannel?.channelUrl)
                postDataViewEvent(ChatNavigationEvent(2, it))
              }

              // An INVITE state also reaches this check. Since it is not GROUP_SHARE, it falls
              // into the else branch as well.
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
    // The order is fixed: the channel's initial messages load, then the contest share data is
    // fetched, then the invite link is requested, then the contest card is sent. The card is built
    // from the same share data used for the invite.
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
        val contestModel = ChatContestCardQueryMapper.mapToContestModel(contestData.contest)
        val contestCard = ChatContestCardQueryMapper.mapToContestCard(contestModel, gameType)
        channel.sendContestToGroup(contestCard, false, false)
      }
  }

  private fun sendInviteOtherGroupUsersToContest(
    contestData: ContestShareQuery.Data,
    channelUrl: String,
    contestCreationSource: String,
    wlsSlug: String,
  ) {
    // This subscription runs on its own and is not added to compositeDisposable. Its result or
    // failure never blocks or fails the card send. The invite analytics event fires only when the
    // link is created.
    socialFeature.createInviteLink(listOf(channelUrl), contestData.contest.inviteCode, wlsSlug)
      .values {
        chatEventHelper.sendInviteEvent(
          contestData.contest.contestType,
          contestData.contest.contestCategory,
          contestData.contest.tour.id,
          contestData.contest.match.id,
          contestData.contest.id ?: "",
          contestData.contest.match.startTime.time,
          getScreenNameFromFlowState(),
          contestCreationSource,
          chatChannel?.memberCount,
          contestData.contest.entryFee.amount,
        )
      }.`$values`()
  }

  protected open fun sendCreatedContestInGroup(
    contestJoinInfo: ContestJoinInfo,
    channel: IChatChannel,
    contestCreationSource: String,
  ) {
    // The progress bar is hidden on every way this chain can end: success, error, completion and
    // disposal.
    compositeDisposable.`$values`(
      getContestDataSendObservable(
        channel, contestJoinInfo.tourId,
        contestJoinInfo.matchId,
        contestJoinInfo.contestId, contestJoinInfo.wlsSlug, contestCreationSource,
      )
        .Instrument(requestStop.`$values`())
        .`$values`(findFocus<Any> { showHideProgressBar(false) })
        .values {
          showHideProgressBar(false)
        }
        .valueOf(getOrCreateSpansFromViewTags.`$values`())
        .values({
          handleMessageSentResponse(it)
          showHideProgressBar(false)
          // Every message event goes to handleMessageSentResponse. The success toast appears only
          // once the message is actually sent.
          if (it.event == MessageEvent.MESSAGE_SENT) {
            postSuccessMessage(resourceProvider.getString(2131886403))
          }
        }, {
          showHideProgressBar(false)
          // An ErrorModel already carries user-facing text. Any other throwable is mapped by the
          // league listing feature.
          if (it is ErrorModel) {
            postError(it.error.msgText)
          } else {
            postError(getLeagueListingFeature().mapError(it))
          }
        }),
    )
  }

  override fun onLinkLongClicked(url: String) {
    chatFeature.copyGroupInfo(url)
    chatFeature.showToastAtCenterOfScreen(resourceProvider.getString(2131887042))
  }

  fun openUserFullProfile(userId: Int) {
    chatEventHelper.trackFullProfileEvent(getSourceNameForEvents())
    // This event is posted before the navigation event below.
    postDataViewEvent(ChatDataViewEvent(31, null))
    val flowState = ProfileHolderFlowState(userId, "", getSourceNameForEvents())
    postDataViewEvent(ChatNavigationEvent(5, flowState))
  }
}
