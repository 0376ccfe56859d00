/*
 * Drives a one-to-one chat window: it loads the channel, keeps it in oneToOneChatChannel, and then
 * decides what the bottom of the screen shows from the channel's membership state and the
 * opponent's connection status. After the channel is ready, fetchRelationShipStatus refreshes the
 * channel, looks up the opponent, and stores userGuid and connectionStatus. It then calls
 * handleUI, which sets the bottom area to one of four states: input bar, info bar, acceptance
 * panel or loader, or hides all four. User actions such as accept, reject, block, unblock, exit
 * and mute go through socialFeature or profileFeature, and then either re-run that fetch or post a
 * view event. The feature-update subscriptions opened in getVM re-run the fetch on relationship
 * changes and are disposed in onDestroy.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatSelectedFeatureUpdate
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatToolbarVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.H2hBannerVm
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.app.dream11Pro.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.ChannelUrl as ChannelUrlProperty
import common.DataViewEvent
import common.DeepLinkingFeature
import common.ErrorResponse
import app.H2HBandClicked as H2HIconClickedEvent
import common.LeagueListingFeature
import common.LinkPreviewFeature
import common.MessageRequestRevampWelcomeCTA
import app.Score as OpponentScoreProperty
import app.UserId as OpponentUserIdProperty
import common.PopupMenuItem
import common.ProfileFeature
import common.ReactBridgeFeature
import common.ReactNativeEventEmitter
import common.ResourceUtils
import app.UserScore as SelfScoreProperty
import app.SocialChatViewModel
import common.UserActionResultCallback
import common.ViewEvent
import common.disposeSubscription
import common.getChatMuteEndTimeString
import common.runTask
import o.AndroidMainScheduler
import o.AppFeature
import o.ResourceProvider
import o.requestStop

/**
 * Implements the toolbar and head-to-head banner callbacks itself, and passes itself as the
 * handler when getVM builds those view models.
 */
class OneToOneChatWindowPresenter(
  chatFeature: IChatFeature,
  linkPreviewFeature: LinkPreviewFeature,
  deepLinkingFeature: DeepLinkingFeature,
  leagueListingFeature: LeagueListingFeature,
  appFeature: AppFeature,
  socialFeature: SocialChatViewModel,
  val profileFeature: ProfileFeature,
  resourceProvider: ResourceProvider,
  reactBridgeFeature: ReactBridgeFeature
) :
  BaseChatWindowPresenter<OneToOneChatVM>(
    chatFeature,
    linkPreviewFeature,
    deepLinkingFeature,
    leagueListingFeature,
    appFeature,
    socialFeature,
    resourceProvider,
    reactBridgeFeature
  ), ChatToolbarVM.Handler, H2hBannerVm.H2HInteraction {

  /**
   * Assigning a channel also pushes it into pageVM through the private setter, so the view model
   * always sees the same channel as the presenter.
   */
  var oneToOneChatChannel: IOneToOneChatChannel? = null
    private set(value) {
      field = value
      pageVM.setOneToOneChatChannel(field)
    }
  /**
   * Holds the subscription to profileFeature updates opened in getVM; it is disposed in onDestroy.
   */
  private var profileFeatureUpdate: Disposable? = null
  /**
   * Holds the subscription to socialFeature updates opened in getVM; it is disposed in onDestroy.
   */
  private var socialFeatureUpdate: Disposable? = null
  /**
   * Stays null until an opponent lookup succeeds; handleUI only runs once this has a value.
   */
  var connectionStatus: MyConnectionStatus? = null
    private set
  /**
   * Opponent guid from the latest lookup. Accept, reject, block and unblock pass it as an empty
   * string when null, while exitChat stops early.
   */
  var userGuid: String? = null
    private set
  /**
   * Written only by showUserMuteInfoUI when the mute end time is positive; handleUI reuses it so
   * the mute bar stays in front of other bottom states.
   */
  var userMuteInfo: MuteInfo? = null
  /**
   * Guards fetchRelationShipStatus so that only one refresh chain runs at a time; it is set on
   * subscribe and cleared on the first result or on error.
   */
  private var isDataRefreshing = false
  /**
   * On success this only posts the SHOW_BLOCK_USER_BOTTOMSHEET event through finishPage; on
   * failure it posts the error, and status updates are ignored.
   */
  val blockUserResultCallback = object : UserActionResultCallback {
    override fun onSuccess(message: String) {
      finishPage()
    }

    override fun onError(error: ErrorResponse) {
      postError(error)
    }

    override fun onConnectionStatusUpdate(status: MyConnectionStatus) {
    }
  }

  /**
   * Used as the action of the mute info bar: it opens the community guidelines URL and tracks the
   * opening with the current flow-state source.
   */
  private val communityGuidineListener: () -> Unit =
    {
      postDataViewEvent(DataViewEvent(20, chatFeature.communityGuidelinesUrl))
      chatEventHelper.trackCommunityGuidelinesOpenedEvent(getSourceFromFlowState())
    }

  /**
   * MUTE_NOTIFICATION, EXIT_CHAT and BLOCK are popup item ids matched in onPopupItemClick; the
   * others are view-event codes posted to the screen.
   */
  companion object {
    const val MUTE_NOTIFICATION = 1
    const val EXIT_CHAT = 2
    const val BLOCK = 3
    const val UPDATE_ELLIPSES_VISIBILITY = 5
    const val SHOW_EXIT_CHAT_BOTTOMSHEET = 7
    const val SHOW_BLOCK_USER_BOTTOMSHEET = 8
  }

  /**
   * Maps the screen name to a source label, for example "profile" to "profile_chat_bottom_bar" and
   * any unknown name to "chat_bottom_bar". It registers a React Native promise whose resolve
   * callback calls refreshUi, then navigates to the request form with the opponent id (-1 when
   * unknown) and the channel extras.
   */
  private val openBottomRequestForm: () -> Unit = {
    val screenName = getScreenNameFromFlowState()
    val fromScreenName =
      when (screenName) {
        "profile" -> "profile_chat_bottom_bar"
        "startdm" -> "startdm_chat_bottom_bar"
        else -> "chat_bottom_bar"
      }
    chatEventHelper.sendMessageCTAClickedEvent(connectionStatus, getScreenNameFromFlowState())
    val thanksCta = MessageRequestRevampWelcomeCTA("MessageSentSuccessfully")
    ReactNativeEventEmitter
      .emitEventWithPromise(
        thanksCta,
        PromiseImpl(
          Callback { refreshUi() },
          Callback { }
        )
      )
    val messageRequestFlow = MessageRequestFormFlowstate(
      oneToOneChatChannel?.opponent?.dream11UserId ?: -1,
      getScreenNameFromFlowState(),
      fromScreenName
    )
    messageRequestFlow.putExtra("extra_channel_url", oneToOneChatChannel?.channelUrl)
    messageRequestFlow.putExtra("extra_channel_member_count", oneToOneChatChannel?.memberCount)
    messageRequestFlow.putExtra("extra_is_admin", oneToOneChatChannel?.isUserOperator)
    messageRequestFlow.putExtra("extra_channel_type", oneToOneChatChannel?.channelType)
    postDataViewEvent(
      ChatNavigationEvent(
        7,
        messageRequestFlow
      )
    )
  }

  /**
   * Only posts the SHOW_BLOCK_USER_BOTTOMSHEET data event with no payload; it is shared by the
   * block, reject and decline-and-block success paths.
   */
  private fun finishPage() {
    postDataViewEvent(DataViewEvent(OneToOneChatWindowPresenter.Companion.SHOW_BLOCK_USER_BOTTOMSHEET, null))
  }

  /**
   * Each emitted channel is stored before being passed on, so the setter updates pageVM before the
   * base class calls onChannelReady.
   */
  override fun getChannelObservable(): Observable<IChatChannel> {
    return chatFeature.getOneOnChannelById(channelUrl).map { oneToOneChatChannel ->
      this.oneToOneChatChannel = oneToOneChatChannel
      return@map oneToOneChatChannel
    }
  }

  /**
   * Hard cast: a flow state that is not a BaseChatFlowState throws here on every read.
   */
  private val channelUrl: String
    get() {
      return (flowState as BaseChatFlowState).chatUrl
    }

  /**
   * Channel-load failures are mapped through linkPreviewFeature before being shown.
   */
  override fun onChannelError(e: Throwable) {
    postError(linkPreviewFeature.mapError(e))
  }

  /**
   * Sets up unread count, connection, messages, typing and channel events first, then mute info,
   * then the relationship fetch, which passes false for shouldFetchMessages.
   */
  override fun onChannelReady(
    chatChannel: IChatChannel,
    windowVM: BaseChatWindowVM
  ) {
    updateUnreadCount(chatChannel, windowVM)
    subscribeForConnectionEvents(windowVM)
    loadInitialMessages(chatChannel, windowVM)
    observeTypingEvents(chatChannel)
    subscribeForChannelEvent()
    loadUserMutedInfo()
    // When the opponent id is unknown, -1 is passed and fetchRelationShipStatus returns without a
    // request.
    oneToOneChatChannel?.let { it ->
      val userId = it.opponent?.dream11UserId ?: -1
      fetchRelationShipStatus(userId, it, false)
    }
    // Uses whatever connectionStatus holds at this moment; handleUI recomputes ellipsis visibility
    // each time a fetch finishes.
    updateEllipseVisiblity()
  }

  /**
   * Builds the base window VM, then an input bar that is enabled only while the channel is ready
   * and connected; combineLatest ANDs the latest value of each.
   */
  override fun getVM(): OneToOneChatVM {
    val chatVm = BaseChatWindowVM(this, this)
    val chatInputBarVM = ChatWindowInputBarVM(
      socialFeature.isGifInGroupsEnabled(),
      Observable.combineLatest(
        chatVm.isChannelReady().asObservable(),
        chatVm.isConnectedWithSendbird().asObservable(),
        { isReady, isconnected -> isReady && isconnected }
      ),
      this,
      this
    )
    // Holds the head-to-head feature flag, which is given to the banner view model.
    val starImageURl = socialFeature.isShowHeadToHeadDm()
    val resourceProvider = resourceProvider
    val nestedChatAnalyticHelper = this

    val h2HBannerVm = H2hBannerVm(
      resourceProvider,
      nestedChatAnalyticHelper,
      starImageURl
    )
    // The toolbar starts with empty texts; the menu and minimize controls follow the flow state.
    val chatToolbarVM = ChatToolbarVM(
      "",
      "",
      "",
      chatRetentionIconVisibility(),
      this,
      getShowMenuBar()
    )
    // A sent one-on-one request re-runs the relationship fetch, so the bottom bar leaves the
    // request state.
    profileFeatureUpdate = profileFeature.subscribeFeatureUpdate().subscribe { featureUpdate ->
      when (featureUpdate.eventType) {
        EventType.ONE_ON_ONE_REQUEST_MESSAGE_SENT -> refreshUi()
        else -> {
          // No Operation
        }
      }
    }
    // Any relationship change reported by socialFeature re-runs the fetch, for example after
    // blocking from elsewhere.
    socialFeatureUpdate = socialFeature.subscribeFeatureUpdate().subscribe { featureUpdate ->
      when (featureUpdate.eventType) {
        EventType.RELATIONSHIP_STATUS_CHANGED -> refreshUi()
        else -> {
          // No Operation
        }
      }
    }
    // The last argument tells the view model whether one-to-one chat is disabled.
    return OneToOneChatVM(chatVm, chatToolbarVM, chatInputBarVM, h2HBannerVm, socialFeature.isOneToOneChatDisabled())
  }

  /**
   * Mute info is fetched only when the user is both muted and joined; the result goes to
   * showUserMuteInfoUI and the failure to onUserMuteInfoFailure.
   */
  fun loadUserMutedInfo() {
    oneToOneChatChannel?.let {
      if (it.isUserMuted && it.amInJoinedState()) {
        compositeDisposable.add(
          it.currentUserMuteInfo
            .subscribeOn(requestStop.`$values`())
            .observeOn(AndroidMainScheduler.`$values`())
            .subscribe(::showUserMuteInfoUI, ::onUserMuteInfoFailure)
        )
      }
    }
  }

  /**
   * Shows the mute bar only when muted with a positive end time. A null end time counts as 0, so
   * nothing is shown and userMuteInfo is left unchanged.
   */
  fun showUserMuteInfoUI(userMuteInfo: MuteInfo?) {
    if (userMuteInfo != null && userMuteInfo.isUserMuted) {
      val timeStamp = userMuteInfo.endTime?.toLong() ?: 0
      if (timeStamp > 0) {
        this.userMuteInfo = userMuteInfo
        oneToOneChatChannel?.let {
          showBottomInfoBar(
            OneToOneChatBottomInfo(
              resourceProvider.getString(
                R.string.YOU_HAVE_BEEN_MUTED_UPDATED,
                getChatMuteEndTimeString(userMuteInfo.endTime?.toLong() ?: 0)
              ),
              resourceProvider.getColor(R.color.new_slate_grey),
              resourceProvider.getString(R.string.LEARN_MORE),
              resourceProvider.getColor(R.color.new_slate_grey),
              communityGuidineListener,
              resourceProvider.getColor(R.color.violet)
            )
          )
        }
      }
    }
  }

  /**
   * Only ErrorModel failures reach the user; any other throwable is dropped.
   */
  fun onUserMuteInfoFailure(t: Throwable) {
    when (t) {
      is ErrorModel -> postError(socialFeature.mapError(t))
    }
  }

  /**
   * Posts nothing until a channel is known.
   */
  internal fun updateEllipseVisiblity() {
    oneToOneChatChannel?.let {
      postDataViewEvent(DataViewEvent(OneToOneChatWindowPresenter.Companion.UPDATE_ELLIPSES_VISIBILITY, isMenuVisible()))
    }
  }

  private fun hasUserBlockedOpponent(status: MyConnectionStatus?): Boolean {
    return status == MyConnectionStatus.BLOCK
  }

  /**
   * Chooses a single bottom state. A cached mute takes precedence and returns early; otherwise the
   * first matching branch wins, so a BLOCK status shows the blocked bar even when the channel is
   * open for chatting.
   */
  fun handleUI(
    chatChannel: IOneToOneChatChannel,
    relationshipStatus: MyConnectionStatus
  ) {
    updateEllipseVisiblity()
    // If the user is muted but no mute info is cached yet, the normal branches below still run.
    if (chatChannel.isUserMuted) {
      userMuteInfo?.let {
        showUserMuteInfoUI(it)
        return
      }
    }
    when {
      // The unblock action calls unblockAndFollow, which refreshes the UI on success.
      hasUserBlockedOpponent(relationshipStatus) -> {
        showBottomInfoBar(
          OneToOneChatBottomInfo(
            resourceProvider.getString(R.string.YOU_HAVE_BLOCKED_USER_UPDATED, getOpponentName()),
            resourceProvider.getColor(R.color.tomato),
            resourceProvider.getString(R.string.UNBLOCK),
            resourceProvider.getColor(R.color.tomato),
            { unblockAndFollow() },
            resourceProvider.getColor(R.color.cerulean)
          )
        )
      }
      // The user cannot act here: no CTA text, colors or action are given.
      isUserBlockedByOpponent(relationshipStatus) -> {
        showBottomInfoBar(
          OneToOneChatBottomInfo(
            resourceProvider.getString(R.string.YOU_HAVE_BEEN_BLOCKED_UPDATED, getOpponentName()),
            resourceProvider.getColor(R.color.tomato),
            null,
            null,
            null,
            resourceProvider.getColor(R.color.cerulean)
          )
        )
      }
      // The opponent has joined and the user is invited, so accept, reject and block are offered;
      // reject and block first post confirmation events.
      isUserInInvitedState(chatChannel) -> {
        showAcceptanceInfo(
          OneToOneChatAcceptanceVM(
            { showRejectInvitationConfirmationDialog() },
            { acceptChannelInvitation() },
            { showBlockUserConfirmationDialog() },
            resourceProvider.getString(
              R.string.WISHES_TO_SEND_YOU_MESSAGE_REQUEST_ALERT,
              getOpponentName()
            )
          )
        )
      }
      // The user has joined and the opponent has not accepted yet, so only a notice is shown.
      isOpponentInvitedState(chatChannel) -> {
        showBottomInfoBar(
          OneToOneChatBottomInfo(
            resourceProvider.getString(R.string.ACCEPTANCE_REQUEST_SENT_UPDATED, getOpponentName()),
            resourceProvider.getColor(R.color.tomato),
            null,
            null,
            null,
            resourceProvider.getColor(R.color.cerulean)
          )
        )
      }
      // On a ghost channel, the opponent still invited, or both sides invited, both offer a new
      // chat request.
      hasOpponentRejectedInvitation(chatChannel) ||
        haveBothUnfollowedEachOther(chatChannel) -> {
        showBottomInfoBar(
          OneToOneChatBottomInfo(
            resourceProvider.getString(R.string.REQUEST_WAS_REJECTED_UPDATED, getOpponentName()),
            resourceProvider.getColor(R.color.greyish_brown),
            resourceProvider.getString(R.string.REQUEST_A_CHAT),
            resourceProvider.getColor(R.color.greyish_brown),
            { openBottomRequestForm() },
            resourceProvider.getColor(R.color.textxprimary_new)
          )
        )
      }
      hasUserRejectedInvitation(chatChannel) -> {
        showBottomInfoBar(
          OneToOneChatBottomInfo(
            resourceProvider.getString(R.string.REQUEST_YOU_SENT_UPDATED, getOpponentName()),
            resourceProvider.getColor(R.color.greyish_brown),
            resourceProvider.getString(R.string.REQUEST_A_CHAT),
            resourceProvider.getColor(R.color.greyish_brown),
            { openBottomRequestForm() },
            resourceProvider.getColor(R.color.textxprimary_new)
          )
        )
      }
      // The input bar appears only when both sides have joined a DM; every other combination hides
      // the bottom area.
      isChannelOpenForChatting(chatChannel) -> {
        showInputBar()
      }
      else -> disableBottom()
    }
  }

  /**
   * Checks only the status value; the channel state is not considered.
   */
  private fun isUserBlockedByOpponent(status: MyConnectionStatus?): Boolean {
    return status == MyConnectionStatus.BLOCKED_BY
  }

  /**
   * Together with the five checks below, this reads channel type (DM or ghost) and each side's
   * joined or invited state; only DM with both sides joined counts as open.
   */
  private fun isChannelOpenForChatting(channel: IOneToOneChatChannel): Boolean {
    return channel.isDM &&
      channel.amInJoinedState() &&
      channel.isOpponentInJoinedState()
  }

  /**
   * DM where the opponent has joined and the user is still invited.
   */
  private fun isUserInInvitedState(channel: IOneToOneChatChannel): Boolean {
    return channel.isDM &&
      channel.isOpponentInJoinedState() &&
      channel.amInInvitedState()
  }

  /**
   * DM where the user has joined and the opponent is still invited.
   */
  private fun isOpponentInvitedState(channel: IOneToOneChatChannel): Boolean {
    return channel.isDM &&
      channel.amInJoinedState() &&
      channel.isOpponentInInvitedState()
  }

  /**
   * Ghost channel where the user has joined and the opponent is still invited.
   */
  private fun hasOpponentRejectedInvitation(channel: IOneToOneChatChannel): Boolean {
    return channel.isGhostChannel &&
      channel.amInJoinedState() &&
      channel.isOpponentInInvitedState()
  }

  /**
   * Ghost channel where the opponent has joined and the user is still invited.
   */
  private fun hasUserRejectedInvitation(channel: IOneToOneChatChannel): Boolean {
    return channel.isGhostChannel &&
      channel.isOpponentInJoinedState() &&
      channel.amInInvitedState()
  }

  /**
   * Ghost channel where both sides are in the invited state.
   */
  private fun haveBothUnfollowedEachOther(channel: IOneToOneChatChannel): Boolean {
    return channel.isGhostChannel &&
      channel.amInInvitedState() &&
      channel.isOpponentInInvitedState()
  }

  /**
   * Each show method sets all four bottom flags, so exactly one bottom area is visible afterwards;
   * this one shows the CTA bar with the given content.
   */
  private fun showBottomInfoBar(oneToOneChatBottomInfo: OneToOneChatBottomInfo) {
    val vm = pageVM as OneToOneChatVM
    vm.bottomCTA.set(oneToOneChatBottomInfo)
    vm.shouldShowChatInputbar.set(false)
    vm.shouldShowBottomAcceptance.set(false)
    vm.shouldShowBottomCTA.set(true)
    vm.shouldShowBottomStateLoader.set(false)
  }

  /**
   * Shows the accept, reject and block panel and hides the other three areas.
   */
  private fun showAcceptanceInfo(vm: OneToOneChatAcceptanceVM) {
    val acceptanceFieldVM = pageVM as OneToOneChatVM
    acceptanceFieldVM.oneToOneChatAcceptanceVM.set(vm)
    acceptanceFieldVM.shouldShowChatInputbar.set(false)
    acceptanceFieldVM.shouldShowBottomAcceptance.set(true)
    acceptanceFieldVM.shouldShowBottomCTA.set(false)
    acceptanceFieldVM.shouldShowBottomStateLoader.set(false)
  }

  private fun showInputBar() {
    val chatInputBarVM = pageVM
    chatInputBarVM.shouldShowChatInputbar.set(true)
    chatInputBarVM.shouldShowBottomAcceptance.set(false)
    chatInputBarVM.shouldShowBottomCTA.set(false)
    chatInputBarVM.shouldShowBottomStateLoader.set(false)
  }

  /**
   * Shown while a relationship fetch runs, until handleUI replaces it.
   */
  private fun showBottomStateLoader() {
    val bottomStateLoader = pageVM
    bottomStateLoader.shouldShowChatInputbar.set(false)
    bottomStateLoader.shouldShowBottomAcceptance.set(false)
    bottomStateLoader.shouldShowBottomCTA.set(false)
    bottomStateLoader.shouldShowBottomStateLoader.set(true)
  }

  /**
   * Returns without work while a fetch is running, when pageVM is absent, or when the id is not
   * positive (for example the -1 fallback). Otherwise it refreshes the channel, looks up the
   * opponent, and then calls handleUI.
   */
  fun fetchRelationShipStatus(
    userId: Int,
    chatChannel: IOneToOneChatChannel,
    shouldFetchMessages: Boolean = true
  ) {
    if (isDataRefreshing) return
    // The local copy is the one captured by the success lambda for updateH2HData.
    val pageVM = pageVM ?: return
    if (userId <= 0) return
    compositeDisposable.add(
      chatChannel
        .refresh()
        .doOnSubscribe {
          // The flag and the loader are both set at subscription, before any network result
          // arrives.
          isDataRefreshing = true
          showBottomStateLoader()
        }
        .flatMap {
          socialFeature.getOpponentInformation(userId)
        }
        .doOnNext {
          // Cleared before the subscriber runs, so a refresh triggered from the result is not
          // blocked.
          isDataRefreshing = false
        }
        .doOnError {
          isDataRefreshing = false
        }
        .subscribe(
          { data ->
            val opponent = data.opponent
            userGuid = opponent?.userGuid
            connectionStatus = opponent?.myConnectionStatus
            updateH2HData(pageVM, opponent?.headToHeadScore)
            // If the lookup returns no status, handleUI is not called and the loader stays
            // visible.
            connectionStatus?.let { handleUI(chatChannel, it) }
          },
          { e ->
            connectionStatus?.let { handleUI(chatChannel, it) }
            postError(socialFeature.mapError(e))
          }
        )
    )
  }

  /**
   * True only for a non-null, non-empty URL; null and "" both give false.
   */
  fun hasProfilePic(profileUrl: String?): Boolean {
    return profileUrl?.isNotEmpty() == true
  }

  /**
   * Returns "" when there is no channel or the channel has no name.
   */
  fun getOpponentName(): String {
    oneToOneChatChannel ?: return ""
    return oneToOneChatChannel?.channelName ?: ""
  }

  /**
   * Null unless the flow state is a OneToOneChatFlowState.
   */
  fun getContestIdFlowState(): String? {
    val flowState = (flowState as? OneToOneChatFlowState)
    return flowState?.contestId
  }

  /**
   * Defaults to showing the menu bar when the flow state is of another type.
   */
  fun getShowMenuBar(): Boolean {
    return (flowState as? OneToOneChatFlowState)?.shouldShowMenuBar ?: true
  }

  /**
   * Does nothing while the head-to-head flag is off. A missing score shows 0 for both sides, and
   * refreshData runs after all four fields are set.
   */
  internal fun updateH2HData(colorVm: OneToOneChatVM, score: GetOpponentInformationForChatWindowQuery.HeadToHeadScore?) {
    if (!socialFeature.isShowHeadToHeadDm()) {
      return
    }
    colorVm.h2hBannerVm.opponentTeamName.set(getOpponentName())
    colorVm.h2hBannerVm.selfTeamName.set(
      resourceProvider.getString(R.string.YOU)
    )
    colorVm.h2hBannerVm.opponentScore.set(score?.opponent ?: 0)
    colorVm.h2hBannerVm.selfScore.set(score?.self ?: 0)
    colorVm.h2hBannerVm.refreshData()
  }

  /**
   * Hard cast: this throws for any flow state that is not a OneToOneChatFlowState; getVM and
   * onBackPressed both reach it.
   */
  fun chatRetentionIconVisibility(): Boolean {
    return (flowState as OneToOneChatFlowState).showMinimizeButton()
  }

  /**
   * Analytics label for the chat-closed event; a null status or channel gives "". Block states are
   * checked first, so BLOCK_BY gives "got_blocked" whatever the channel state is.
   */
  fun getUserStatus(
    channel: IOneToOneChatChannel?,
    connectionStatus: MyConnectionStatus?
  ): String {
    connectionStatus ?: return ""
    channel ?: return ""
    return when {
      hasUserBlockedOpponent(connectionStatus) -> "blocked_other_user"
      isUserBlockedByOpponent(connectionStatus) -> "got_blocked"
      isChannelOpenForChatting(channel) -> "normal"
      isUserInInvitedState(channel) -> "request_received"
      isOpponentInvitedState(channel) -> "request_pending"
      hasOpponentRejectedInvitation(channel) ||
      haveBothUnfollowedEachOther(channel) -> "send_follow"
      hasUserRejectedInvitation(channel) -> "send_friends"
      else -> ""
    }
  }

  /**
   * The profile lookup only feeds the follow-click event, with an empty account type on failure.
   * The accept itself goes through checkBlockedStatus; on its result it reloads mute info,
   * re-fetches the relationship and broadcasts ONE_ON_ONE_REQUEST_ACCEPTED.
   */
  fun acceptChannelInvitation() {
    chatEventHelper.trackMessageRequestInteractedEvent("accept")
    val opponentDream11UserId = oneToOneChatChannel?.opponent?.dream11UserId ?: -1
    compositeDisposable.add(
      profileFeature.getUserProfile(opponentDream11UserId, false).subscribe(
        { user ->
          val accountType = user.profile.userType?.name.orEmpty()
          chatEventHelper.trackFollowButtonClickedEvent(accountType)
        },
        { chatEventHelper.trackFollowButtonClickedEvent("") }
      )
    )
    oneToOneChatChannel?.also { channel ->
      socialFeature
        .checkBlockedStatus(channel.channelUrl, userGuid.orEmpty())
        .doOnSubscribe { showHideProgressBar(true) }
        .doOnError { showHideProgressBar(false) }
        .doOnNext {
          showHideProgressBar(false)
          loadUserMutedInfo()
          fetchRelationShipStatus(channel.opponent?.dream11UserId ?: -1, channel)
          socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_ACCEPTED))
        }
        .subscribe({ }, { postError(socialFeature.mapError(it)) })
    }
  }

  /**
   * Passes the profile's user type name to view, or "" when the type is missing or the lookup
   * fails.
   */
  private fun getUserType(dream11UserId: Int, view: (String) -> Unit) {
    compositeDisposable.add(
      profileFeature.getUserProfile(dream11UserId, false).subscribe(
        { view(it.profile.userType?.name.orEmpty()) },
        { view("") }
      )
    )
  }

  /**
   * Ids that do not parse as integers, such as "abc", are ignored.
   */
  override fun onUserProfileRequested(userId: String, userTeamName: String) {
    val profileUserId = userId.toIntOrNull()
    profileUserId?.let {
      openUserFullProfile(profileUserId)
    }
  }

  /**
   * Records the "yes" confirmation first, then sets the block status; on success it posts the
   * block sheet event and broadcasts ONE_ON_ONE_REQUEST_REJECTED.
   */
  fun rejectChannelInvitation() {
    sendRequestConfirmationPopUpEventEvent("yes", "reject_message")
    oneToOneChatChannel?.also {
      compositeDisposable.add(
      socialFeature
        .setBlockStatus(it.channelUrl, userGuid.orEmpty())
        .doOnSubscribe { showHideProgressBar(true) }
        .doOnError { showHideProgressBar(false) }
        .doOnNext { showHideProgressBar(false) }
        .subscribe(
          {
            finishPage()
            socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_REJECTED))
          },
          {
            postError(socialFeature.mapError(it))
          }
        )
      )
    }
  }

  /**
   * On success it emits a React Native event with an empty map and broadcasts
   * ONE_TO_ONE_USER_BLOCKED, so the other screens can update.
   */
  fun rejectAndBlockOpponent() {
    sendRequestConfirmationPopUpEventEvent("yes", "block_message")
    oneToOneChatChannel?.also {
      socialFeature
        .declineAndBlockRequest(it.channelUrl, userGuid.orEmpty())
        .doOnSubscribe { showHideProgressBar(true) }
        .doOnError { showHideProgressBar(false) }
        .doOnNext { showHideProgressBar(false) }
        .subscribe(
          {
            finishPage()
            val widget = MessageRequestRevampWelcomeCTA("CHAT_REQUEST_BLOCK_SUCCESSFULLY")
            ReactNativeEventEmitter
              .emitEvent(widget, ReactNativeEventEmitter.EventPayload.MapPayload(WritableNativeMap()))
            socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_TO_ONE_USER_BLOCKED))
          },
          {
            postError(socialFeature.mapError(it))
          }
        )
    }
  }

  /**
   * Records the reject interaction before asking the screen to confirm.
   */
  private fun showRejectInvitationConfirmationDialog() {
    chatEventHelper.trackMessageRequestInteractedEvent("reject")
    postDataViewEvent(DataViewEvent(202, null))
  }

  /**
   * Records the block interaction before asking the screen to confirm.
   */
  private fun showBlockUserConfirmationDialog() {
    chatEventHelper.trackMessageRequestInteractedEvent("block")
    postDataViewEvent(DataViewEvent(201, null))
  }

  /**
   * Hides all four bottom areas, so canUserSendMessage returns false.
   */
  internal fun disableBottom() {
    val baseChatVM = pageVM
    baseChatVM.shouldShowChatInputbar.set(false)
    baseChatVM.shouldShowBottomStateLoader.set(false)
    baseChatVM.shouldShowBottomCTA.set(false)
    baseChatVM.shouldShowBottomAcceptance.set(false)
  }

  /**
   * Does nothing without a channel; a call made while a fetch is already running is dropped by the
   * isDataRefreshing guard.
   */
  private fun refreshUi() {
    oneToOneChatChannel?.also {
      fetchRelationShipStatus(it.opponent?.dream11UserId ?: -1, it)
    }
  }

  /**
   * Ignores channels that are not one-to-one. Updates and channel changes replace the stored
   * channel and re-fetch; MUTE replaces it and reloads mute info.
   */
  override fun onChannelEvents(
    event: ChannelEvent,
    channel: IChatChannel
  ) {
    (channel as? IOneToOneChatChannel)?.also {
      when (event) {
        ChannelEvent.UPDATE, ChannelEvent.ONE_ON_ONE_CHANNEL_CHANGED -> {
          oneToOneChatChannel = it
          val dream11UserId = oneToOneChatChannel?.opponent?.dream11UserId ?: -1
          fetchRelationShipStatus(dream11UserId, it)
        }
        ChannelEvent.MUTE -> {
          oneToOneChatChannel = it
          loadUserMutedInfo()
        }
        else -> {
        }
      }
    }
  }

  /**
   * Sending is allowed only while the input bar is the visible bottom state.
   */
  override fun canUserSendMessage(): Boolean {
    return pageVM.shouldShowChatInputbar.get()
  }

  fun sendRequestConfirmationPopUpEventEvent(selection: String, confirmationType: String) {
    chatEventHelper.trackMessageRequestConfirmationPopUpEvent(
      selection,
      confirmationType,
      getSourceNameFromFlowState()
    )
  }

  /**
   * For a DM with both sides joined and push enabled, this gives three items: mute, exit and
   * block. A user who is not joined but rejected the request, or is blocked by the opponent, gets
   * only block.
   */
  fun getMenuItems(
    channel: IOneToOneChatChannel,
    connectionStatus: MyConnectionStatus?
  ): List<PopupMenuItem> {
    val popupItems = mutableListOf<PopupMenuItem>()
    if (channel.amInJoinedState() && channel.isOpponentInJoinedState() && channel.isDM) {
      // The label and icon follow the current push setting: mute when enabled, unmute when
      // disabled.
      if (channel.isPushEnabled) {
        popupItems.add(
          PopupMenuItem(
            MUTE_NOTIFICATION,
            resourceProvider.getString(R.string.MUTE_NOTIFICATIONS),
            R.drawable.ic_vector_alarm,
            pageVM,
            this
          )
        )
      } else {
        popupItems.add(
          PopupMenuItem(
            MUTE_NOTIFICATION,
            resourceProvider.getString(R.string.UNMUTE_NOTIFICATION),
            R.drawable.ic_vector_alarm_silent,
            pageVM,
            this
          )
        )
      }
    }
    if (channel.amInJoinedState()) {
      popupItems.add(
        PopupMenuItem(
          EXIT_CHAT,
          resourceProvider.getString(R.string.leaveText),
          R.drawable.ic_door_exit,
          pageVM,
          this
        )
      )
    }
    // Block stays available in the not-joined cases, so the user can still block after rejecting
    // or being blocked.
    if (channel.amInJoinedState() ||
      hasUserRejectedInvitation(channel) ||
      isUserBlockedByOpponent(connectionStatus)
    ) {
      popupItems.add(
        PopupMenuItem(
          BLOCK,
          resourceProvider.getString(R.string.BLOCK_USER_FOR_MENU_ITEM),
          R.drawable.d11_ic_block_user__24,
          pageVM,
          this
        )
      )
    }
    return popupItems
  }

  /**
   * Runs the base handling first, and handles only items built for a OneToOneChatVM.
   */
  override fun onPopupItemClick(popupMenu: PopupMenuItem) {
    super.onPopupItemClick(popupMenu)
    if (popupMenu.pageVM is OneToOneChatVM) {
      when (popupMenu.id) {
        MUTE_NOTIFICATION -> {
          oneToOneChatChannel?.let {
            // Sends the opposite of the current push setting, both to analytics and to the
            // channel.
            chatEventHelper.sendMuteEvent(!it.isPushEnabled)
            it.setPushPreference(!it.isPushEnabled).subscribe({ }, { postError(socialFeature.mapError(it)) })
          }
        }
        EXIT_CHAT -> {
          chatEventHelper.sendGroupParticipantLeaveInitiatedEvent()
          postViewEvent(ViewEvent(SHOW_EXIT_CHAT_BOTTOMSHEET, null))
        }
        BLOCK -> {
          postViewEvent(ViewEvent(SHOW_BLOCK_USER_BOTTOMSHEET, null))
        }
      }
    }
  }

  /**
   * Always records the confirmation, but makes no request when userGuid is null. On success it
   * tracks the leave and posts the same event code that onBackClicked posts.
   */
  fun exitChat() {
    sendRequestConfirmationPopUpEventEvent("yes", "exit_chat")
    if (userGuid == null) return
    compositeDisposable.add(
    socialFeature.exitChannel(userGuid!!)
      .doOnNext { showHideProgressBar(false) }
      .doOnError { showHideProgressBar(false) }
      .doOnSubscribe {
        showHideProgressBar(true)
      }
      .subscribeOn(requestStop.`$values`())
      .observeOn(AndroidMainScheduler.`$values`())
      .subscribe({
        chatEventHelper.sendGroupParticipantLeftEvent()
        postDataViewEvent(DataViewEvent(33, null))
      }, {
        postError(it.message)
      })
    )
  }

  /**
   * Uses an empty guid when none is known, and refreshes the bottom state on success.
   */
  fun unblockAndFollow() {
    compositeDisposable.add(
      profileFeature.unblockAndFollow(
        userGuid.orEmpty()
      )
        .doOnSubscribe { showHideProgressBar(true) }
        .doOnError { showHideProgressBar(false) }
        .doOnNext { showHideProgressBar(false) }
        .subscribe(
          {
            refreshUi()
          },
          {
            postError(socialFeature.mapError(it))
          }
        )
    )
  }

  /**
   * Publishes the retention update and tracks the close with the current status label before
   * resolving any minimize promise.
   */
  fun onBackPressed() {
    publishFeatureUpdateForThumbnailRetention(chatRetentionType)
    chatEventHelper.trackChatClosedEvent(
      chatCloseSelection,
      numberOfMessagesSent,
      chatOpenedTimestamp,
      getSourceNameFromFlowState(),
      getUserStatus(oneToOneChatChannel, connectionStatus)
    )

    (flowState as? OneToOneChatFlowState)?.let {
      if (it.shouldResolveMinimizePromise) {
        resolveMinimizePromise(isChatMinimiseClicked)
      }
    }
    // Reset after use, so a later close counts as not minimised unless onMinimizeClick runs again.
    isChatMinimiseClicked = false
  }

  /**
   * The base teardown runs first, then the two feature-update subscriptions opened in getVM are
   * disposed.
   */
  override fun onDestroy() {
    super.onDestroy()
    profileFeatureUpdate?.let { disposeSubscription(it) }
    socialFeatureUpdate?.let { disposeSubscription(it) }
  }

  /**
   * Posts the menu items only once a channel is known.
   */
  fun onMoreOptionClicked() {
    val channel = oneToOneChatChannel
    if (channel != null) {
      postDataViewEvent(
        DataViewEvent(
          10,
          getMenuItems(
            channel,
            connectionStatus
          )
        )
      )
    }
  }

  /**
   * Puts the opponent name first and the user's team name second; returns null when there is no
   * current user.
   */
  override fun getFormattedContestName(): String? {
    val currentUser = getUser()
    return if (currentUser != null) {
      formatContestName(
        getSanitizedString(getOpponentName()),
        getSanitizedString(currentUser.teamName),
        ResourceUtils.getInteger(R.integer.FULL_TEAM_NAME_MAX_CHARACTER_COUNT)
      )
    } else {
      null
    }
  }

  /**
   * With a maximum of 24, each name gets (24 - 4) / 2 = 10 characters, so "Mumbai Strikers"
   * becomes "Mumbai Str". A maximum below 4 makes the length negative, and substring then throws.
   */
  fun formatContestName(
    team1FullName: String,
    team2FullName: String,
    fullTeamNameMaxCharacterCount: Int
  ): String {
    // leaves room for the " vs " separator
    val teamNameLength = (fullTeamNameMaxCharacterCount - 4) / 2
    // Trimming after the cut removes a trailing space; for example, a 5-character cut of "Team
    // One" gives "Team".
    val subTeam1Name =
      team1FullName.substring(0, teamNameLength.coerceAtMost(team1FullName.length)).trim()
    val subTeam2Name =
      team2FullName.substring(0, teamNameLength.coerceAtMost(team2FullName.length)).trim()
    return "$subTeam1Name vs $subTeam2Name"
  }

  /**
   * Sets the flag that onBackPressed reads before it resolves the minimize promise.
   */
  override fun onMinimizeClick() {
    isChatMinimiseClicked = true
    postDataViewEvent(DataViewEvent(204, null))
  }

  override fun onMenuItemClicked() {
    onMoreOptionClicked()
  }

  /**
   * Publishes only when the retention icon is shown and a channel is known; the visibility value
   * is passed through unchanged.
   */
  private fun publishFeatureUpdateForThumbnailRetention(chatActivityRetentionViewVisibility: Int) {
    if (chatRetentionIconVisibility()) {
      val channel = oneToOneChatChannel ?: return
      socialFeature.postFeatureUpdate(
        ChatSelectedFeatureUpdate(
          channel.channelUrl,
          channel.channelProfileUrl,
          "DM",
          chatActivityRetentionViewVisibility,
        )
      )
    }
  }

  /**
   * Opens the profile only when the opponent id is known.
   */
  override fun onToolBarClick() {
    val dream11UserId = oneToOneChatChannel?.opponent?.dream11UserId
    if (dream11UserId != null) {
      openUserFullProfile(dream11UserId)
    }
  }

  override fun onBackClicked() {
    postDataViewEvent(DataViewEvent(33, null))
  }

  /**
   * Returns true while no channel is loaded. Otherwise it returns false when the flow state hides
   * the menu bar, and true only when getMenuItems returns at least one item.
   */
  fun isMenuVisible(): Boolean {
    val channel = oneToOneChatChannel
    if (channel != null) {
      val isMenuVisible = (flowState as? OneToOneChatFlowState)?.shouldShowMenuBar ?: true
      if (!isMenuVisible) {
        return false
      }
      return this.getMenuItems(channel, connectionStatus)
        .isNotEmpty()
    }
    return true
  }

  override fun onH2HClicked(
    selfUserScore: Int,
    oppUserScore: Int,
    selfTeamName: String,
    opponentTeamName: String
  ) {
    // Tracking runs through runTask; an unknown opponent id is sent as "-1" and both scores are
    // converted to doubles.
    runTask {
      val event = H2HIconClickedEvent(
        ChannelUrlProperty(channelUrl),
        OpponentUserIdProperty((oneToOneChatChannel?.opponent?.dream11UserId?.toLong() ?: -1L).toString()),
        OpponentScoreProperty(oppUserScore.toDouble()),
        SelfScoreProperty(selfUserScore.toDouble())
      )
      socialFeature.trackEvent(event)
    }
    // The screen receives both scores, the opponent name and the channel URL; selfTeamName is not
    // included.
    val map = mapOf(
      "selfUserScore" to selfUserScore,
      "oppUserScore" to oppUserScore,
      "oppUserName" to opponentTeamName,
      "channelUrl" to channelUrl
    )
    postDataViewEvent(DataViewEvent(40, map))
  }

  /**
   * Source label attached to events sent from this window.
   */
  override fun getSourceNameForEvents(): String = "dm_chat_window"
}
