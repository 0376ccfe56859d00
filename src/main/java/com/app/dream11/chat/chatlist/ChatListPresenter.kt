/*
 * Drives the chat list screen: it builds the ChatListVM and gives it channel events, typing events
 * and per-channel card queries, then loads the list by connecting chat, running a paged
 * GroupListQuery and disconnecting again. Screen start connects chat and reloads when the
 * connection is new or nothing is listed yet; screen stop disposes that connection and
 * disconnects. Reconnection and feature-update listeners live in realTimeUpdatesListeners, which
 * is cleared on its own schedule rather than with the load streams in compositeDisposable. Taps,
 * popup choices, pull to refresh and pagination become ViewEvents posted through the base
 * presenter, using the ids in the companion object.
 */
package com.app.dream11.chat.chatlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11Pro.R
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import common.BackgroundExecutor
import common.BridgeAction
import common.CallbackArgs
import common.ChatFabClickedEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import o.BasePresenter
import o.GroupListLoadFailedEvent as ChatListErrorEvent
import common.ChatListListener
import common.ChatListSizeProperty
import common.ChatTrackingHelper
import common.ErrorLogger
import o.EventErrorMessage as ErrorMessageProperty
import common.EventNameProperty
import analytics.Source as EventSource
import o.EventErrorCode as HttpCodeProperty
import common.IContactSyncFeature
import app.SocialChatViewModel as ISocialFeature
import common.PageSelectedEvent
import common.PerformanceEvent
import common.PopupItemClickListener
import common.PopupMenuItem
import common.ReactBridgeHelper
import common.TaggedViewEventHandler
import common.TextValidator
import common.ViewEvent
import o.ResourceProvider

/**
 * Serves as the ChatListVM handler, a lifecycle observer for start and stop, the click listener
 * for the FAB popup items and the pagination listener.
 */
class ChatListPresenter(
  val listener: ChatListListener,
  val chatFeature: IChatFeature,
  private val socialFeature: ISocialFeature,
  private val contactSyncFeature: IContactSyncFeature,
  val resourceProvider: ResourceProvider
) : BasePresenter<ChatListVM>(),
  ChatListVM.ChatListHandler, LifecycleObserver,
  PopupItemClickListener,
  PaginationRecyclerView.NextPageListener {

  /**
   * Holds the connectChat subscription made in onScreenStarted; it is disposed before each restart
   * and on stop.
   */
  var connectionDisposable: Disposable? = null
  /**
   * The paginated query in use; a fresh load replaces it, a next-page load reuses it, and
   * onDestroy disposes it.
   */
  private var groupListQuery: GroupListQuery? = null
  /**
   * Page size handed to getChatListQuery for every new query.
   */
  private val CHAT_LIST_LIMIT = 100
  /**
   * Stays true until a connection in onScreenStarted succeeds, so the promotion is fetched on each
   * start until then.
   */
  private var isFirstAPICall = true
  /**
   * Kept apart from compositeDisposable, so load streams can be replaced without dropping the
   * reconnection and feature-update listeners.
   */
  private val realTimeUpdatesListeners = CompositeDisposable()

  /**
   * Passed as a factory, so the channel event subscription is created only when the VM invokes it.
   */
  private val channelEventObservable = {
    chatFeature.subscribeChannelEvents()
  }

  private val channelMessageTypingEventObservable = {
    chatFeature.subscribeTypingEvent()
  }

  /**
   * doOnError only prints the stack trace; the error still reaches whoever subscribes to the
   * returned observable.
   */
  private val groupCardDataQueryObservable: (String) -> (Observable<ChannelCardDataQuery.Data>) =
    { groupId: String ->
      val single = socialFeature.channelCardData(groupId)
      single.doOnError { it.printStackTrace() }
    }

  private val dmCardDataQueryObservable: (Int) -> (Observable<DMChatCardDataQuery.Data>) =
    { userId: Int ->
      val single = socialFeature.dmChatCardData(userId)
      single.doOnError { it.printStackTrace() }
    }

  /**
   * Forwards each tagged view event from the live list to tracking with EventTracker.IXTELIN.
   */
  private val mTaggedViewEventHandler = TaggedViewEventHandler { event: NewEvents ->
    socialFeature.trackEvent(event, EventTracker.IXTELIN)
  }

  /**
   * After construction, the live list VM receives the typing, group-card and DM-card query
   * factories and the tagged view handler from this presenter.
   */
  override fun initializeVM(): ChatListVM {
    return ChatListVM(
      this,
      resourceProvider,
      this,
      channelEventObservable,
      socialFeature.isChatListH2hEnabled(),
      socialFeature.showChatBanners(),
      listener,
      socialFeature.autoRotateTimerMillis(),
      socialFeature.isGroupLeaderboardEnabled(),
    ).apply {
      chatListLiveVM.apply {
        setChannelTypingEventObservable(channelMessageTypingEventObservable)
        setQueryObservable(groupCardDataQueryObservable)
        setDmQueryObservable(dmCardDataQueryObservable)
        setTaggedViewEventHandler(mTaggedViewEventHandler)
      }
    }
  }

  /**
   * A fresh load disposes the old query and builds a new one with CHAT_LIST_LIMIT; a next-page
   * request returns the existing query unchanged, so its cursor moves on.
   */
  fun initializeGroupListQuery(shouldFetchNextPage: Boolean): GroupListQuery? {
    if (!shouldFetchNextPage) {
      if (groupListQuery != null) {
        groupListQuery!!.dispose()
      }
      groupListQuery =
        GroupListQuery(
          chatFeature.getChatListQuery(CHAT_LIST_LIMIT),
          chatFeature.getSendBirdDataExtractor()
        )
      // Pagination stays off while the first page loads; onListLoadSuccess turns it back on from
      // hasMoreGroups.
      pageVM.isPaginationEnabled.set(false)
    }
    return groupListQuery
  }

  fun onNewGroupInviteFlowState(flowState: FlowState) {
    if (flowState is GroupInviteFlowState) {
      openChatInvite(flowState)
    }
  }

  /**
   * Connects chat on an io thread, fetches one page of groups, disconnects through resetData, and
   * hands the page to onListLoadSuccess or the error to onListLoadFailure on the main thread.
   */
  fun loadChatList(
    groupListVM: ChatListVM,
    shouldFetchNextPage: Boolean = false,
    shouldRefreshPendingRequest: Boolean = false
  ) {
    postDataViewEvent(
      PerformanceEvent("api_initiated")
    )
    unsubscribe()
    compositeDisposable.add(
      chatFeature.connectChat()
        .subscribeOn(Schedulers.io())
        .doOnNext {
          // Refreshes the pending request carousel once per connection emission, before the group
          // query runs.
          if (shouldRefreshPendingRequest) groupListVM.pendingRequestCarousalVM.refreshPendingRequest()
        }
        // A fresh query is created unless the next page of the current one is requested
        .flatMap {
          val groupListQuery = initializeGroupListQuery(shouldFetchNextPage)
          groupListQuery?.fetchGroupList()
        }
        .doOnSubscribe { groupListVM.isLoading.set(true); groupListVM.hasError.set(false) }
        .doOnTerminate { resetData() }
        .doOnDispose { resetData() }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          // resetData disconnects chat and clears loading, swipe and error flags on success, on
          // error and again when the upstream terminates or is disposed.
          resetData()
        }
        .doOnError { throwable ->
          resetData()
          // Set after resetData because resetData clears hasError.
          groupListVM.hasError.set(true)
          // Only ErrorModel failures are tracked with an HTTP code and message; every throwable
          // still reaches onListLoadFailure.
          if (throwable is ErrorModel)
            sendGroupListLoaderError(throwable)
        }
        .subscribe(
          {
            onListLoadSuccess(groupListVM, it, shouldFetchNextPage)
          },
          {
            onListLoadFailure(it)
          }
        ))
  }

  /**
   * Used after a group is created on the React Native side: it connects, fetches the channel by
   * url and disconnects on both result and error, and the empty error handler drops failures.
   */
  fun fetchChannelById(channelUrl: String) {
    compositeDisposable.add(
      chatFeature.connectChat()
        .subscribeOn(Schedulers.io())
        .flatMap {
          chatFeature.getGroupById(channelUrl)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          chatFeature.disconnectChat()
        }
        .doOnError {
          chatFeature.disconnectChat()
        }
        .subscribe({ iChatChannel ->
          // Only channels that are not listed yet get inserted
          pageVM?.chatListLiveVM?.let { chatListLiveVM ->
            if (chatListLiveVM.findGroup(iChatChannel.getChannelUrl()) == null) {
              // Inserting through handleChannelEvent runs the same path as a realtime INSERT
              // event.
              chatListLiveVM.handleChannelEvent(
                ChannelData(
                  listOf(iChatChannel),
                  ChannelEvent.INSERT
                )
              )
            }
          }
        }, {
        })
    )
  }

  /**
   * Runs several times per load (on next, error, terminate and dispose), so every step only resets
   * flags and disconnects.
   */
  private fun resetData() {
    chatFeature.disconnectChat()
    pageVM.showSwipeToRefresh.set(false)
    pageVM.isLoading.set(false)
    pageVM.paginationVM.isLoading = false
    pageVM.hasError.set(false)
  }

  /**
   * Example: a fresh load of 100 channels clears the list, appends 100 and calls
   * onListUpdate(100); a following next page of 40 skips the clear and reaches 140.
   */
  private fun onListLoadSuccess(
    groupListVM: ChatListVM,
    it: ChannelData,
    shouldFetchNextPage: Boolean
  ) {
    postDataViewEvent(
      PerformanceEvent("api_response_received")
    )
    val groupList = groupListVM.chatListLiveVM.convertChannelDataToVM(it)
    // The list is cleared on every fresh load, but only INSERT events add items back.
    if (!shouldFetchNextPage) {
      groupListVM.chatListLiveVM.getChatList().clear()
    }
    if (it.event === ChannelEvent.INSERT) {
      groupListVM.chatListLiveVM.getChatList().addAll(groupList)
      groupListVM.onListUpdate(groupListVM.chatListLiveVM.chatList.size)
    }
    if (groupList.isNotEmpty()) {
      // Skipped for an empty page, so the loaded event is never tracked with size 0.
      chatFeature.trackChatListLoadedEvent(getScreenNameFromFlowState(), groupList.size)
    }
    // The explicit == true makes a null query disable pagination.
    groupListVM.isPaginationEnabled.set(groupListQuery?.hasMoreGroups() == true)
    stopPerformanceEvent()
  }

  fun setAnimationActive(visibility: Boolean) {
    pageVM.setAnimationActive(visibility)
  }

  /**
   * Posts the same api_response_received marker as success, so performance tracking ends either
   * way.
   */
  private fun onListLoadFailure(it: Throwable) {
    postDataViewEvent(
      PerformanceEvent("api_response_received")
    )
    ErrorLogger.logException(it)
    postError(socialFeature.mapError(it))
    stopPerformanceEvent()
  }

  /**
   * Tracking runs on BackgroundExecutor with the source fixed to "home".
   */
  private fun sendGroupListLoaderError(errorModel: ErrorModel) {
    BackgroundExecutor.execute {
      socialFeature.trackEvent(ChatListErrorEvent(
        HttpCodeProperty(
          errorModel.getError().getHttpCode()
        ),
        ErrorMessageProperty(
          errorModel.getError().getMsgText()
        ),
        o.EventSource("home")
      ))
    }
  }

  /**
   * Reads the chat url and the "timeStamp" extra, and after showing the invite popup stores the
   * timestamp as the pending value.
   */
  fun openChatInvite(groupInviteFlowState: GroupInviteFlowState) {
    val groupId = groupInviteFlowState.getChatUrl()
    val timeStamp = groupInviteFlowState.getString("timeStamp")

    // Storing the timestamp makes the same deeplink fail this check next time, so a flow state
    // handled both here and on screen start opens the popup only once.
    if (isValidGroupInviteDeeplink(groupId, timeStamp)) {
      postDataViewEvent(GroupInvitePopupFlowState(groupId))
      socialFeature.setPendingValue(timeStamp)
    }
  }

  fun isValidGroupInviteDeeplink(groupId: String, deeplinkTimestamp: String): Boolean {
    // A valid invite is one whose groupId is not a URL by TextValidator and whose timestamp
    // differs from the stored pending value.
    return !TextValidator.isValidUrl(groupId) && socialFeature.getPendingValue() != deeplinkTimestamp
  }

  fun sendChatFabClickedEvent() {
    BackgroundExecutor.execute {
      // The list size falls back to 0 when pageVM is null.
      chatFeature.getFeature().trackEvent(
        ChatFabClickedEvent(ChatListSizeProperty(
          ((pageVM as ChatListVM?)?.chatListSize?.get() ?: 0)
        ), EventSource("home"))
      )
    }
  }

  /**
   * Tracks group creation with the current list size, or 0 when pageVM is missing.
   */
  private fun sendEventGroupCreationInitiated(addParticipantsSource: String) {
    BackgroundExecutor.execute {
      ChatTrackingHelper.trackGroupCreationInitiated(
        chatFeature.getFeature(),
        addParticipantsSource,
        null,
        null,
        (pageVM as ChatListVM?)?.chatListSize?.get() ?: 0,
        -1
      )
    }
  }

  fun subscribeConnectionEvents(listenerList: CompositeDisposable) {
    listenerList.add(chatFeature.subscribeNetworkConnectionEventHandler().subscribe {
      when (it) {
        // Only a successful reconnection triggers a fresh reload with a pending request refresh;
        // other connection events are ignored.
        ConnectionEvent.RECONNECTION_SUCCESS -> (pageVM as? ChatListVM)?.let { vm ->
          loadChatList(
            vm,
            shouldFetchNextPage = false,
            shouldRefreshPendingRequest = true
          )
        }
        else -> {
        }
      }
    })
  }

  /**
   * A new group or DM forces a full fresh reload, while accepted, rejected or blocked one-to-one
   * requests only refresh the carousel; the empty error handler ignores failures.
   */
  fun subscribeFeatureUpdateEvents(vm: ChatListVM, listenerList: CompositeDisposable) {
    listenerList.add(socialFeature.subscribeFeatureUpdate().subscribe({
      if (it.getEventType() == EventType.NEW_GROUP_OR_DM_CREATED) {
        loadChatList(
          vm,
          shouldFetchNextPage = false,
          shouldRefreshPendingRequest = false
        )
      }
      if (it.getEventType() == EventType.ONE_ON_ONE_REQUEST_ACCEPTED ||
        it.getEventType() == EventType.ONE_ON_ONE_REQUEST_REJECTED ||
        it.getEventType() == EventType.ONE_TO_ONE_USER_BLOCKED
      ) {
        (pageVM as? ChatListVM)?.pendingRequestCarousalVM?.refreshPendingRequest()
      }
    }, {

    }))
  }

  /**
   * Disposes any previous connection first, so repeated starts keep at most one connectChat
   * subscription here.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onScreenStarted() {
    connectionDisposable?.dispose()
    // Captured before connecting: example, returning with a live connection and 12 listed chats
    // causes no reload, while a new connection or an empty list does.
    val isAlreadyConnected = chatFeature.isConnected()
    if (isFirstAPICall) pageVM.promotionBannerVM.fetchPromotion(false)
    connectionDisposable = chatFeature.connectChat().subscribe({
      // Reload when the chat was not connected before or nothing is listed yet
      if (pageVM != null && (!isAlreadyConnected || (pageVM as ChatListVM).chatListLiveVM.chatList.isEmpty())) {
        loadChatList(
          pageVM as ChatListVM,
          shouldFetchNextPage = false,
          shouldRefreshPendingRequest = true
        )
      }

      // Invite deeplinks are handled only after the connection succeeds.
      val state = flowState
      if (state is GroupInviteFlowState) {
        openChatInvite(state)
      }
      isFirstAPICall = false
    }, {
      (pageVM as? ChatListVM)?.hasError?.set(true)
      (pageVM as? ChatListVM)?.isLoading?.set(false)
      // On connection failure the error flag is set and loading is cleared; only ErrorModel
      // failures are tracked.
      when (it) {
        is ErrorModel -> sendGroupListLoaderError(it)
      }
      postError(socialFeature.mapError(it))
    })
    // Runs right away, whatever the connection outcome; Find Contacts shows only while contacts
    // are not synced.
    pageVM.suggestedPeopleVM.shouldShowFindContacts.set(contactSyncFeature.isSynced().not())
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onScreenStopped() {
    // Tearing down both the subscription and the chat connection lets the next start see
    // isConnected as false and reload.
    connectionDisposable?.dispose()
    chatFeature.disconnectChat()
  }

  /**
   * The channel type chooses the group or DM window, and the unread count is reset locally after
   * the event is posted.
   */
  override fun onGroupItemClicked(group: ChatListItemVM) {
    if (group.getGroup().isGroupChannel()) {
      postDataViewEvent(
        ViewEvent(
          OPEN_GROUP_CHAT_WINDOW,
          GroupChatFlowState(
            group.getGroup().getChannelUrl(),
            getScreenNameFromFlowState()
          )
        )
      )
    } else {
      postDataViewEvent(
        ViewEvent(
          OPEN_DM_CHAT_WINDOW,
          OneToOneChatFlowState(
            group.getGroup().getChannelUrl(),
            false,
            getScreenNameFromFlowState()
          )
        )
      )
    }
    group.resetUnreadCount()
  }

  /**
   * Clears the realtime listeners and the paged query along with the base presenter's teardown.
   */
  override fun onDestroy() {
    super.onDestroy()
    realTimeUpdatesListeners.clear()
    groupListQuery?.dispose()
  }

  override fun onCreateGroupRequested() {
    openCreateGroupFlow()
  }

  override fun onStartDMRequested() {
    openStartDMFlow()
  }

  /**
   * Same as refreshChatlist: the promotion is fetched with false and the list reloads from page
   * one with a pending request refresh.
   */
  override fun onRetryClicked() {
    pageVM.promotionBannerVM.fetchPromotion(false)
    loadChatList(
      pageVM as ChatListVM,
      shouldFetchNextPage = false,
      shouldRefreshPendingRequest = true
    )
  }

  fun refreshChatlist() {
    pageVM.promotionBannerVM.fetchPromotion(false)
    loadChatList(
      pageVM as ChatListVM,
      shouldFetchNextPage = false,
      shouldRefreshPendingRequest = true
    )
  }

  /**
   * The only path that passes true to fetchPromotion; the swipe indicator it shows is hidden by
   * resetData when the load ends.
   */
  override fun onPullToRefresh() {
    pageVM.promotionBannerVM.fetchPromotion(true)
    pageVM.showSwipeToRefresh.set(true)
    loadChatList(pageVM as ChatListVM, shouldRefreshPendingRequest = true)
  }

  /**
   * Each popup item gets this presenter as its click listener, so the choice comes back through
   * onPopupItemClick.
   */
  override fun showFABOptionPopup() {
    sendChatFabClickedEvent()
    val popupItemList: ArrayList<PopupMenuItem> = arrayListOf(
      PopupMenuItem(
        START_DM_POP_UP_ITEM, resourceProvider
          .getString(R.string.chat_btn_start_dm_uppercase),
        R.drawable.ic_start_dm, null, this
      ),
      PopupMenuItem(
        CREATE_GROUP_POP_UP_ITEM, resourceProvider
          .getString(R.string.chat_label_create_group_uppercase), R.drawable.ic_vector_invite_friends, null, this
      )
    )
    postDataViewEvent(
      ViewEvent(
        SHOW_POPUP_BOTTOM_SHEET_MENU, popupItemList
      )
    )
  }

  /**
   * position is zero-based, so page 0 is tracked as "Page1".
   */
  override fun onPageSelected(position: Int) {
    BackgroundExecutor.execute {
      socialFeature.trackEvent(PageSelectedEvent(
        null,
        EventNameProperty(
          "Page" + (position + 1)
        ),
        EventSource("chat_tab"),
        1
      ))
    }
  }

  override fun progressBarVisibility(visibility: Boolean) {
    showHideProgressBar(visibility)
  }

  override fun showErrorMessage(message: ErrorMessage) {
    postError(message)
  }

  override fun listScrollToTop() {
    postDataViewEvent(ViewEvent(SCROLL_TO_TOP, null))
  }

  override fun showHideEmptyState(isVisible: Boolean) {
    postDataViewEvent(ViewEvent(SHOW_HIDE_EMPTY_STATE, isVisible))
  }

  override fun showSuggestedPeople(shouldShow: Boolean) {
    postDataViewEvent(ViewEvent(SHOW_HIDE_SUGGESTED_PEOPLE, shouldShow))
  }

  override fun showWarningMessage(message: String) {
    postWarningMessage(message)
  }

  /**
   * Marks pagination as loading, which resetData clears when the page load ends.
   */
  override fun onRequestNextPage() {
    pageVM?.let {
      it.paginationVM.isLoading = true
      loadChatList(it, shouldFetchNextPage = true, shouldRefreshPendingRequest = false)
    }
  }

  /**
   * Uses the "screen" extra when present, cast to String, and otherwise "chat_list".
   */
  fun getScreenNameFromFlowState(): String {
    return getFlowState()?.let {
      if (it.containsKey("screen")) it.getExtra("screen") as String else "chat_list"
    } ?: "chat_list"
  }

  /**
   * Both render and stop markers are posted after success and after failure.
   */
  private fun stopPerformanceEvent() {
    postDataViewEvent(PerformanceEvent("view_render"))
    postDataViewEvent(PerformanceEvent("stop_tracking"))
  }

  fun isDMEnabled(): Boolean {
    return socialFeature.isDmEnabled()
  }

  /**
   * The ids mark the ViewEvents posted here and the two popup items that onPopupItemClick tells
   * apart.
   */
  companion object {
    const val SCROLL_TO_TOP = 1
    const val SHOW_HIDE_EMPTY_STATE = 2
    const val DISMISS_POPUP_BOTTOM_SHEET_MENU = 3
    const val CREATE_GROUP_POP_UP_ITEM = 4
    const val START_DM_POP_UP_ITEM = 5
    const val SHOW_POPUP_BOTTOM_SHEET_MENU = 6
    const val SHOW_HIDE_SUGGESTED_PEOPLE = 7
    const val OPEN_GROUP_CHAT_WINDOW = 8
    const val OPEN_DM_CHAT_WINDOW = 9
    const val OPEN_USER_PICKER = 10
  }

  override fun onPopupItemClick(popupMenu: PopupMenuItem) {
    // The sheet is dismissed before any flow opens, including for unmatched ids.
    postDataViewEvent(ViewEvent(DISMISS_POPUP_BOTTOM_SHEET_MENU, null))
    when (popupMenu.id) {
      CREATE_GROUP_POP_UP_ITEM -> openCreateGroupFlow()
      START_DM_POP_UP_ITEM -> openStartDMFlow()
    }
  }

  private fun openCreateGroupFlow() {
    // The source is "home_zero_state" only when the flag is exactly false; true or null falls back
    // to the screen name.
    val addParticipantsSource =
      if ((pageVM as ChatListVM).isAddGroupButtonToBeShown.get() == false) "home_zero_state"
      else getScreenNameFromFlowState()
    sendEventGroupCreationInitiated(addParticipantsSource)
    postDataViewEvent(
      ViewEvent(
        OPEN_USER_PICKER,
        hashMapOf(
          "flow" to "createGroup",
          "channelUrl" to "",
          "isDeeplink" to false,
          "addParticipantsSource" to addParticipantsSource
        )
      )
    )
    // The React Native side answers with the url of the newly created group
    ReactBridgeHelper.dispatch(
      BridgeAction(
        "ADD_NEWLY_CREATED_GROUP_IN_LIST"
      ),
      PromiseImpl({ res ->
        val userModel = res?.let { CallbackArgs.firstArg(it) }
        // The url is taken from the first callback argument only when it is a WritableNativeMap; a
        // missing or blank url is ignored.
        val channelUrl = (userModel as? WritableNativeMap)?.getString("channelUrl")
        if (!channelUrl.isNullOrBlank()) {
          fetchChannelById(channelUrl)
        }
      }, null)
    )
  }

  /**
   * Uses the same source rule as group creation but tracks a DM start and opens the user picker in
   * "startDm" mode.
   */
  private fun openStartDMFlow() {
    val addParticipantsSource =
      if ((pageVM as ChatListVM).isAddGroupButtonToBeShown.get() == false) "home_zero_state"
      else getScreenNameFromFlowState()
    BackgroundExecutor.execute {
      ChatTrackingHelper.trackStartDmInitiated(
        chatFeature.getFeature(),
        addParticipantsSource,
        (pageVM as ChatListVM?)?.chatListSize?.get() ?: 0
      )
    }
    postDataViewEvent(
      ViewEvent(
        OPEN_USER_PICKER,
        hashMapOf(
          "flow" to "startDm",
          "channelUrl" to "",
          "isDeeplink" to false,
          "addParticipantsSource" to addParticipantsSource
        )
      )
    )
  }

  /**
   * Connection events are subscribed even without a pageVM, but the live list updates and feature
   * updates need one.
   */
  fun subscribeForRealtimeUpdates() {
    subscribeConnectionEvents(realTimeUpdatesListeners)
    pageVM?.let {
      it.chatListLiveVM.subscribeForRealtimeUpdates()
      subscribeFeatureUpdateEvents(it, realTimeUpdatesListeners)
    }
  }

  /**
   * Stops the live list updates and drops both listener subscriptions, so a later
   * subscribeForRealtimeUpdates does not stack duplicates.
   */
  fun unsubscribeForRealtimeUpdates() {
    pageVM?.chatListLiveVM?.unsubscribeForRealtimeUpdates()
    realTimeUpdatesListeners.clear()
  }
}
