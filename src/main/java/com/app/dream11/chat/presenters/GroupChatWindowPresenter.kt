/*
 * Drives a group chat window: it builds the page view model, reacts to the group channel once it
 * loads, and turns user actions into channel calls, tracking events and numbered view events
 * posted for the screen. Loading starts in onChannelReady, which stores the channel (mirrored into
 * pageVM) and seeds the frozen and mute flags. For members it then fetches user status, messages,
 * typing and channel events, while the group leaderboard band is filled from a ranks query through
 * setGroupLeaderBoardData and addLeaderboardItem. The exit-or-continue prompt is shared state:
 * onUserStatusSuccess installs it, updateUserStatus (called by the three send overrides) reports
 * CONTINUE and clears it, and exitGroup needs it present. Most calls subscribe on io and observe
 * on the main thread, and the subscriptions made here are added to compositeDisposable.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupDetailsFlowState
import com.app.dream11.chat.chatflowstates.GroupShareFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.models.ChatSelectedFeatureUpdate
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupHandler
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.myprofile.miniprofile.MiniProfileBottomSheetFlowState
import com.app.dream11Pro.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import common.DataViewEvent
import common.DeepLinkingFeature
import common.LeagueListingFeature
import common.LinkPreviewFeature
import common.PopupMenuItem
import common.PromiseKey
import common.PromiseRegistry
import common.ReactBridgeFeature
import common.SendMessageCallback
import app.SocialChatViewModel
import common.TaggedViewEventHandler
import common.ViewEvent
import common.doAfter
import common.getFormattedEndDate
import common.getFormattedValue
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import o.AppFeature
import o.ResourceProvider

/**
 * Combines the base chat window behaviour with four handler roles, so the view models built in
 * getVM call back into this same instance for exit/continue, leaderboard and rank-row actions.
 */
class GroupChatWindowPresenter(chatFeature: IChatFeature,
                               linkPreviewFeature: LinkPreviewFeature,
                               deepLinkingFeature: DeepLinkingFeature,
                               leagueListingFeature: LeagueListingFeature,
                               appFeature: AppFeature,
                               socialFeature: SocialChatViewModel,
                               resourceProvider: ResourceProvider,
                               reactBridgeFeature: ReactBridgeFeature)
    : BaseChatWindowPresenter<GroupChatVM>(chatFeature,
                                           linkPreviewFeature,
                                           deepLinkingFeature,
                                           leagueListingFeature,
                                           appFeature,
                                           socialFeature,
                                           resourceProvider,
                                           reactBridgeFeature),
    GroupChatVM.Handler, ExitOrContinueGroupHandler,
    GroupLeaderboardVM.GroupLeaderboardInteraction,
    UserGlRankVm.Handler {
    /**
     * Tagged events from the GL menu icon go to the IXTELIN tracker.
     */
    private val mTaggedViewEventHandler = TaggedViewEventHandler { event ->
        socialFeature.trackEvent(event, EventTracker.IXTELIN)
    }
    /**
     * Cap on rank rows in the band; a glCount above it adds a view-all row. Example: glCount 5
     * gives the rows from glRanks plus one TYPE_VIEW_ALL row carrying 5.
     */
    val GL_MAX_ITEMS_GROUP_LEADERBOARD = 3

    /**
     * The custom setter copies every assignment into pageVM, so pageVM must already exist when
     * this is set. onChannelReady and onChannelEvents both assign it, and a failed cast in
     * onChannelEvents stores null in both places.
     */
    public var groupChatChannel: IGroupChatChannel? = null
        set(value) {
            field = value
            pageVM.groupChatChannel = field
        }

    /**
     * One-shot latch for onBandScrolled; nothing here resets it, so the scrolled event fires at
     * most once per presenter.
     */
    var glBandScrolled = false

    override fun getVM(): GroupChatVM {
        // The presenter is passed in both constructor slots of the window VM.
        val windowVM = BaseChatWindowVM(this, this)

        val platformId = socialFeature.isGifInGroupsEnabled()
        // combineLatest emits only after both flags have emitted once, then re-emits on each
        // change, so the input bar is ready only while the channel is ready and the connection is
        // up. Example: ready true with connected false gives false.
        val readyToInteractObservable =
            Observable.combineLatest(windowVM.isChannelReady.asObservable(),
                                     windowVM.isConnectedWithSendbird.asObservable(),
                                     BiFunction<Boolean, Boolean, Boolean> { isReady, isConnected ->
                                         isReady && isConnected })
        val inputBarVM = ChatWindowInputBarVM(platformId, readyToInteractObservable, this, this)

        val glLeaderboardVM = GroupLeaderboardVM(resourceProvider, this)

        // The menu bar defaults to shown when the flow state is not a GroupChatFlowState;
        // chatRetentionIconVisibility, by contrast, casts hard and throws on another type.
        return GroupChatVM(this,
                           windowVM,
                           chatRetentionIconVisibility(),
                           inputBarVM,
                           glLeaderboardVM,
                           (flowState as? GroupChatFlowState)?.shouldShowMenubar ?: true,
                           resourceProvider
        )
    }

    /**
     * Exposes the leaderboard VM's row binding and list so the view can bind the rows this
     * presenter added through addLeaderboardItem.
     */
    fun leaderboardRowItemBinding() = pageVM.groupLeaderboardVM.leaderboardRowItemBinding

    fun getLeaderBoardItems(): List<UserGlRankVm> {
        return pageVM.groupLeaderboardVM.leaderboard
    }

    /**
     * Gated on participant count through isGroupLeaderBoardEnable; when the check fails no query
     * is made and the band visibility keeps whatever value it had.
     */
    private fun loadUserGlRank(channelUrl: String, channel: IChatChannel) {
        if (!isGroupLeaderBoardEnable(channel.getParticipantCount())) {
            return
        }
        val disposable = socialFeature.getGlRanks(channelUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userGlRanks ->
                           onUserGlRankSuccess(userGlRanks)
                       }, {
                           // A failed ranks query hides the leaderboard entry band.
                           onUserGlRankError()
                       })
        compositeDisposable.add(disposable)
    }

    private fun onUserGlRankError() {
        pageVM.groupLeaderboardVM.leaderboardEntryPointBandVisibility.set(false)
    }

    fun onUserStatusSuccess(userProfileInfo: GetUserStatusQuery.Data?,
                            hasProfilePic: Boolean) {
        // A missing status reads as not an existing member; only a present true status, together
        // with both inviter id and team name, installs the prompt.
        val isExistingMember = userProfileInfo?.getUserStatus?.status ?: false
        val inviterId = userProfileInfo?.getUserStatus?.inviterId
        val inviterName = userProfileInfo?.getUserStatus?.teamName

        // Three fall-backs lead to onUserStatusFailure: null data, a missing inviter id or name,
        // and a false status. Example: status true, inviterId 7, teamName null goes to failure, so
        // no prompt is shown.
        userProfileInfo?.apply {
            if (inviterId != null && inviterName != null) {
                if (isExistingMember) {
                    chatEventHelper.trackChatOpenedEvent(getSourceNameFromFlowState(),
                                                         isExistingMember,
                                                         hasProfilePic,
                                                         getContestIdFlowState(),
                                                         getUserInputBarStatus())
                    // The prompt VM carries the inviter id that updateUserStatus and exitGroup
                    // later send back with the status mutation.
                    chatWindowVM.exitOrContinueGroupVM.set(
                        ExitOrContinueGroupVM(this@GroupChatWindowPresenter,
                                              resourceProvider,
                                              inviterId,
                                              inviterName,
                                              isExistingMember)
                    )
                    chatWindowVM.shouldShowExitAndContinueBtn.set(true)
                }
                else {
                    onUserStatusFailure(hasProfilePic)
                }
            }
            else {
                onUserStatusFailure(hasProfilePic)
            }
        } ?: run { onUserStatusFailure(hasProfilePic) }
    }

    /**
     * Tracks the opening without an existing-member flag and clears both prompt fields, so
     * updateUserStatus then does nothing and exitGroup finds no prompt to act on.
     */
    private fun onUserStatusFailure(hasProfilePic: Boolean) {
        chatEventHelper.trackChatOpenedEvent(getSourceNameFromFlowState(),
                                             hasProfilePic = hasProfilePic,
                                             contestId = getContestIdFlowState(),
                                             status = getUserInputBarStatus())
        chatWindowVM.exitOrContinueGroupVM.set(null)
        chatWindowVM.shouldShowExitAndContinueBtn.set(false)
    }

    override fun onGroupExitClicked() {
        chatEventHelper.sendExitGroupPopUpClickedEvent("exit")
        // Posts the current prompt VM, which may be null if it was already cleared, with event 28;
        // the leave call itself lives in exitGroup.
        val viewEvent = DataViewEvent(28,
                                      chatWindowVM.exitOrContinueGroupVM.get())
        postDataViewEvent(viewEvent)
    }

    override fun onContinueClicked() {
        // Reports CONTINUE before tracking; updateUserStatus hides the prompt whether or not the
        // mutation later succeeds.
        updateUserStatus()
        chatEventHelper.sendExitGroupPopUpClickedEvent("continue")
    }

    override fun onUserProfileRequested(userId: String, userTeamName: String) {
        // Event 31 is posted before the id check, so it fires even for a non-numeric id that then
        // opens nothing.
        val profileRequestedEvent = DataViewEvent(31, null)
        postDataViewEvent(profileRequestedEvent)
        // Ignore ids that are not numeric
        val userIdInt = userId.toIntOrNull()
        userIdInt ?: run { return@onUserProfileRequested }
        //If admin then check for required fields so admin can perform actions
        if (isCurrentUserAdmin()) {
            var groupUserDisposable: Disposable? = null
            groupChatChannel?.getGroupMemberInfo(userId, userTeamName)
                ?.let { groupMemberInfo ->
                    groupUserDisposable = groupMemberInfo.subscribe(
                        { groupUser ->
                            openMiniProfile(userIdInt, groupUser)
                        }, {
                            openMiniProfile(userIdInt)
                        }
                    )
                }
            // The disposable is captured through a local var because it is assigned inside the
            // let; it stays null when no subscription was made.
            groupUserDisposable?.let { disposable ->
                compositeDisposable.add(disposable)
            }
        }
        else {
            openMiniProfile(userIdInt)
        }
    }

    /**
     * Registers two promise callbacks in PromiseRegistry under fixed keys before navigating, so
     * the mini profile can report back; each call registers under the same keys again.
     */
    private fun openMiniProfile(userIdInt: Int,
                                groupUser:IGroupUser? = null) {
        trackProfilePictureClickedEvent("chat_window",
                                        userIdInt)
        // Resolve path for admin changes: reads the first param as a WritableNativeMap and
        // re-posts its userId, userName (empty when absent) and isGroupAdmin as event 44. Empty
        // params or another type do nothing.
        val callback = Callback { params ->
            if (params.isNotEmpty()) {
                val dataObject = params.first()
                (dataObject as? WritableNativeMap)?.apply {
                    val userEventParams =
                        mapOf("userId" to getInt("userId"),
                              "userName" to (getString("userName") ?: ""),
                              "isGroupAdmin" to getBoolean("isGroupAdmin"))
                    postDataViewEvent(DataViewEvent(44,
                                                    userEventParams))
                }
            }
        }
        // Rejection of the admin promise is ignored.
        val errorCallback = Callback {
        }
        PromiseRegistry.register(PromiseKey("addOrRemoveGroupAdmin"), PromiseImpl(callback, errorCallback))
        // PromiseImpl takes the resolve callback first, so this removal runs on resolve and the
        // empty callback below only on reject; the userId string read from the map goes to
        // removeUser.
        val removeUserCallback = Callback { params ->
            if (params.isNotEmpty()) {
                val dataObject = params.first()
                (dataObject as? WritableNativeMap)?.apply {
                    val removeUserEventParams = mapOf("userId" to getString("userId"))
                    removeUserEventParams["userId"]?.let { userID ->
                        removeUser(userID.toString())
                    }
                }
            }
        }
        val resolveRemoveUserCallback = Callback {
        }
        PromiseRegistry.register(PromiseKey("removeUserCallbackKey"),
                                 PromiseImpl(removeUserCallback, resolveRemoveUserCallback))
        val showUserAsAdmin=isCurrentUserAdmin() && groupUser?.hasMemberJoined == true
        // The profile gets admin controls only when the viewer is admin and the target has joined;
        // groupUser is null for non-admin viewers and after a member-load error, which makes this
        // false. callbackKey must match the key registered above for removal to reach removeUser.
        val groupMiniProfileFlowState =
            MiniProfileBottomSheetFlowState(userId = userIdInt,
                                            sourceName = "chat_window",
                                            isAdmin = showUserAsAdmin,
                                            groupId = groupChatChannel?.getChannelUrl() ?: "",
                                            isUserAdmin = groupUser?.isAdmin,
                                            callbackKey = "removeUserCallbackKey")
        postDataViewEvent(ChatNavigationEvent(4, groupMiniProfileFlowState))
    }

    fun trackProfilePictureClickedEvent(source: String, userId: Int) {
        chatEventHelper.trackProfilePictureClickedEvent(source, userId)
    }

    /**
     * Each of the three send overrides calls the base send first and then updateUserStatus, so
     * sending anything counts as choosing continue while the prompt is shown.
     */
    override fun onSendTextMessageRequested(message: String,
                                            callback: SendMessageCallback?) {
        super.onSendTextMessageRequested(message, callback)
        updateUserStatus()
    }

    override fun sendImageMessageToGroup(filePath: String, accompanyingMessage: String?) {
        super.sendImageMessageToGroup(filePath, accompanyingMessage)
        updateUserStatus()
    }

    override fun sendCreatedContestInGroup(contestInfo: ContestJoinInfo,
                                           channel: IChatChannel,
                                           contestCreationSource: String) {
        super.sendCreatedContestInGroup(contestInfo, channel, contestCreationSource)
        updateUserStatus()
    }

    /**
     * Null when the flow state is not a GroupChatFlowState.
     */
    fun getContestIdFlowState(): String? {
        return (flowState as? GroupChatFlowState)?.contestId
    }

    /**
     * Only acts while the prompt is shown. The mutation result and errors are ignored, and the
     * prompt flags are cleared right away, after the VM was read for its invitorId. Without a
     * channel the flags are still cleared but nothing is sent.
     */
    fun updateUserStatus() {
        // Need to update user status if exit or continue view is visible here
        if (chatWindowVM.shouldShowExitAndContinueBtn.get() == true) {
            (chatWindowVM.exitOrContinueGroupVM.get() as ExitOrContinueGroupVM?)?.let { exitOrContinueVM ->
                groupChatChannel?.let { channel ->
                    //Update the status of user for this group.
                    compositeDisposable.add(
                        getUpdateUserStatusObservable(channel.getChannelUrl(),
                                                      StatusType.CONTINUE,
                                                      exitOrContinueVM.invitorId).subscribe(
                            {
                            },
                            {
                            })
                    )
                }
            }
            chatWindowVM.shouldShowExitAndContinueBtn.set(false)
            chatWindowVM.exitOrContinueGroupVM.set(null)
        }
    }

    /**
     * Shared by updateUserStatus and exitGroup; subscribes on io and delivers results on the main
     * thread.
     */
    private fun getUpdateUserStatusObservable(channelUrl: String,
                                              statusType: StatusType,
                                              invitorId: Int
    ): Observable<UpdateUserStatusMutation.Data> {
        return socialFeature.updateUserStatus(channelUrl,
                                              statusType,
                                              invitorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    public fun onExitGroupClicked() {
        chatEventHelper.sendGroupParticipantLeftEvent()
        exitGroup(StatusType.EXIT)
    }

    public fun onExitAndBlockClicked(scene: Int) {
        // The scene number is sent in its string form for tracking only; it does not change the
        // status type sent.
        chatEventHelper.sendGroupExitBlockConfirmedEvent(scene.toString())
        exitGroup(StatusType.BLOCKANDEXIT)
    }

    /**
     * Cancelling the exit popup counts as continuing, through updateUserStatus.
     */
    public fun onPopUpCancelClicked() {
        chatEventHelper.sendExitGroupPopupCanceledEvent()
        updateUserStatus()
    }

    /**
     * Leaves the group, then sends the status mutation with the chosen type and the prompt's
     * invitorId. The progress bar shows on subscribe and hides on the first result or on any
     * error; the screen closes on success and failure alike. Nothing happens without both a prompt
     * VM and a channel.
     */
    fun exitGroup(statusType: StatusType) {
        chatWindowVM.exitOrContinueGroupVM.get()?.let { exitOrContinueVM ->
            groupChatChannel?.let { channel ->
                compositeDisposable.add(
                    channel.leaveGroup().doOnSubscribe {
                        showHideProgressBar(true)
                    }.flatMap {
                        getUpdateUserStatusObservable(channel.getChannelUrl(),
                                                      statusType,
                                                      exitOrContinueVM.invitorId)
                    }.doOnNext {
                        showHideProgressBar(false)
                    }.doOnError {
                        showHideProgressBar(false)
                    }.subscribe({
                                    closeScreenOnGroupExit()
                                }, {
                                    closeScreenOnGroupExit()
                                })
                )
            }
        }
    }

    /**
     * Hard cast: requires flowState to be a BaseChatFlowState or a ClassCastException is thrown;
     * openShare and onPushSettingChanged read the url through here.
     */
    fun getChannelUrl(): String = (flowState as BaseChatFlowState).chatUrl

    /**
     * Same hard-cast rule, here with GroupChatFlowState.
     */
    fun chatRetentionIconVisibility(): Boolean =
        (flowState as GroupChatFlowState).showMinimizeButton()

    fun closeScreenOnGroupExit() {
        postDataViewEvent(DataViewEvent(8,
                                        null))
    }

    /**
     * Fetches details only when the channel flags the user as muted; otherwise the pageVM mute
     * state is left as it was.
     */
    public fun loadUserMutedInfo() {
        groupChatChannel?.let { chatChannel ->
            if (chatChannel.isUserMuted) {
                compositeDisposable.add(
                    chatChannel.currentUserMuteInfo
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ muteInfo ->
                                       onUserMuteInfoSuccess(muteInfo)
                                   }, { error ->
                                       onUserMuteInfoFailure(error)
                                   }))
            }
        }
    }

    fun onUserMuteInfoSuccess(muteInfo: MuteInfo) {
        // An end time of 0 shows the user as not muted. A positive end time is formatted as the
        // end date.
        if (muteInfo.isMuted && muteInfo.endAt > 0L) {
            pageVM.userMuteEndDate.set(muteInfo.endAt.getFormattedEndDate())
            pageVM.isUserMuted.set(true)
        }
        else {
            // Also reached whenever isMuted is false, whatever endAt holds; the end-date text is
            // cleared so a stale date is not shown.
            pageVM.isUserMuted.set(false)
            pageVM.userMuteEndDate.set("")
        }
    }

    /**
     * Resets to not muted; only ErrorModel failures show a message, others stay silent.
     */
    fun onUserMuteInfoFailure(error: Throwable) {
        pageVM.isUserMuted.set(false)
        pageVM.userMuteEndDate.set("")
        if (error is ErrorModel) {
            postError(error.error.message)
        }
    }

    /**
     * Menu items are built fresh on each click, so the mute label follows the channel's current
     * push setting.
     */
    fun onMoreOptionClicked() {
        val dataViewEvent = DataViewEvent(10,
                                          getMenuItems())
        postDataViewEvent(dataViewEvent)
    }

    override fun onKnowMoreClick() {
        val url = chatFeature.getCommunityGuidelinesUrl()
        postDataViewEvent(DataViewEvent(20,
                                        url))
        chatEventHelper.trackCommunityGuidelinesOpenedEvent(getSourceFromFlowState())
    }

    override fun onMinimizeClick() {
        // onBackPressed reads this flag to resolve the minimize promise and then resets it.
        isChatMinimiseClicked = true
        postDataViewEvent(DataViewEvent(204, null))
    }

    override fun onBackClicked() {
        postDataViewEvent(DataViewEvent(33, null))
    }

    override fun onMenuItemClicked() {
        onMoreOptionClicked()
    }

    /**
     * Build order: the list starts as [13, 5]; with a channel the mute item 6 is inserted at index
     * 1, giving [13, 6, 5]; item 24 is then inserted at index 0, giving [24, 13, 6, 5], or [24,
     * 13, 5] without a channel.
     */
    private fun getMenuItems(): List<PopupMenuItem> {
        val listInvoker: MutableList<PopupMenuItem> = mutableListOf(
            PopupMenuItem(13,
                          resourceProvider.getString(R.string.group_menu_invite_link),
                          R.drawable.ic_link,
                          null,
                          this),
            PopupMenuItem(5,
                          resourceProvider.getString(R.string.group_menu_group_info),
                          R.drawable.ic_account_group,
                          null,
                          this)
        )
        groupChatChannel?.let { groupChatChannel ->
            val (title, iconId) = if (!groupChatChannel.isPushEnabled) {
                resourceProvider.getString(R.string.group_menu_unmute) to R.drawable.ic_vector_alarm_silent
            } else {
                resourceProvider.getString(R.string.group_menu_mute) to R.drawable.ic_vector_alarm
            }
            listInvoker.add(1,
                            PopupMenuItem(6,
                                          title,
                                          iconId,
                                          null,
                                          this))
        }
        listInvoker.add(0,
                        PopupMenuItem(24,
                                      resourceProvider.getString(R.string.group_menu_add_participants),
                                      R.drawable.ic_vector_add,
                                      null,
                                      this))
        return listInvoker
    }

    fun openGroupDetails() {
        val groupDetailsFlowState = GroupDetailsFlowState(groupChatChannel?.getChannelUrl() ?: "")
        postDataViewEvent(ChatNavigationEvent(1, groupDetailsFlowState))
    }

    override fun onGroupDetailsRequested() {
        postDataViewEvent(DataViewEvent(31, null))
        openGroupDetails()
    }

    /**
     * Ids handled here match the ones set in getMenuItems; the base handler runs first for every
     * item.
     */
    override fun onPopupItemClick(popupMenu: PopupMenuItem) {
        super.onPopupItemClick(popupMenu)
        when (popupMenu.menuId) {
            13 -> {
                chatEventHelper.sendGroupShareEvent("chat_window")
                postViewEvent(ViewEvent(11, null))
                openShare()
            }

            5 -> openGroupDetails()

            6 -> {
                // Toggles push: true is passed when push is currently off. With no channel the
                // comparison is false, so push is set off.
                chatEventHelper.sendMuteEvent(groupChatChannel?.isPushEnabled == false)
                onPushSettingChanged(groupChatChannel?.isPushEnabled == false)
            }

            24 -> {
                // Without a channel the add-participants navigation is skipped.
                groupChatChannel?.apply {
                    val navigationEvent =
                        ChatNavigationEvent(3,
                                            AddParticipantsFlowState(getChannelUrl(), "chat_window", true))
                    postDataViewEvent(navigationEvent)
                }
            }
        }
    }

    override fun onGLMenuItemClicked() {
        onStartGroupLeaderboardClick()
    }

    private fun openShare() {
        // Share opens only for a non-empty url.
        if (getChannelUrl().isNotEmpty()) {
            val shareWindowState = GroupShareFlowState(getChannelUrl(),
                                                       "chat_window")
            postDataViewEvent(ChatNavigationEvent(2,
                                                  shareWindowState))
        }
    }

    /**
     * Looks the group up again by url instead of using groupChatChannel, then sets the push
     * preference. Only ErrorModel failures are tracked; the empty subscribe handlers swallow
     * everything else.
     */
    fun onPushSettingChanged(pushEnabled: Boolean) {
        compositeDisposable.add(
            chatFeature.getGroupById(getChannelUrl())
                .flatMap { channel ->
                    channel.setPushPreference(pushEnabled)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error ->
                    if (error is ErrorModel) {
                        chatEventHelper.sendGroupMuteFailed(
                            error,
                            (flowState as? BaseChatFlowState)?.chatUrl)
                    }
                }
                .subscribe({ }, { })
        )
    }

    /**
     * Inside apply the three-argument removeUser resolves to the channel's method, with a fixed
     * reason and a ban time from chatFeature truncated to Int. Progress shows on subscribe and
     * hides on the first item or on error; errors also post a mapped message, and success tracks
     * the removal.
     */
    fun removeUser(userId: String) {
        groupChatChannel?.apply {
            compositeDisposable.add(
                removeUser(userId, "Removed by group admin", chatFeature.getUserBanTime().toInt())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        showHideProgressBar(true)
                    }
                    .doOnNext {
                        showHideProgressBar(false)
                    }
                    .doOnError { error ->
                        postError(linkPreviewFeature.mapError(error))
                        showHideProgressBar(false)
                    }
                    .subscribe({ chatEventHelper.sendUserRemovedEvent(userId) }, { })
            )
        }
    }

    /**
     * Band taps always carry selection gl_band.
     */
    override fun onGroupLeaderboardRequested(source: String,
                                             groupUserRank: Int?,
                                             podiumRsId: String,
                                             tourId: Int,
                                             tourStatus: RankChange?,
                                             availableTourCount: Int,
                                             tourRsId: Int?) {
        openGroupLeaderboard(source = source,
                             tourId = tourId,
                             groupUserRank = groupUserRank,
                             podiumRsId = podiumRsId,
                             tourStatus = tourStatus,
                             selection = "gl_band",
                             availableTourCount = availableTourCount,
                             rsId = tourRsId
        )
    }

    /**
     * Posts event 301 with group id, tour id, banner url and rsId, then tracks the click. With no
     * channel it only clears the deeplink flag. Returns true in every case.
     */
    override fun openGroupLeaderboard(source: String,
                                      tourId: Int,
                                      groupUserRank: Int?,
                                      podiumRsId: String?,
                                      tourStatus: RankChange?,
                                      selection: String,
                                      availableTourCount: Int,
                                      rsId: Int?): Boolean {
        groupChatChannel?.run {
            val buildSuccessfulData = mapOf("groupId" to getChannelUrl(),
                                            "tourId" to tourId,
                                            "bannerUrl" to socialFeature.getGroupLeaderboardBannerImage(),
                                            "rsId" to rsId)
            postDataViewEvent(DataViewEvent(301,
                                            buildSuccessfulData))
            chatEventHelper.trackGroupLeaderboardButtonClicked(source,
                                                               groupUserRank,
                                                               podiumRsId,
                                                               tourId,
                                                               tourStatus,
                                                               availableTourCount,
                                                               selection)
        } ?: setGroupLeaderBoardDeeplink(false)
        return true
    }

    /**
     * Looks up the current user's status in this group; success and failure each end in exactly
     * one chat-opened tracking call, through onUserStatusSuccess or onUserStatusFailure.
     */
    fun getUserStatus(chatChannel: IChatChannel) {
        compositeDisposable.add(
            socialFeature.getUserStatus(chatChannel.getChannelUrl(), appFeature.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userStatus ->
                               onUserStatusSuccess(userStatus,
                                                   hasProfilePic(chatChannel.getChannelProfileUrl()))
                           }, {
                               onUserStatusFailure(hasProfilePic(chatChannel.getChannelProfileUrl()))
                           })
        )
    }

    /**
     * Null and empty urls both count as no picture.
     */
    private fun hasProfilePic(profileUrl: String?): Boolean {
        return !profileUrl.isNullOrEmpty()
    }

    /**
     * The band is made visible even when the rank list is empty; in that case, if
     * shouldShowGlEntryPoint allows, the menu icon becomes the entry point and uses the shared
     * tagged handler.
     */
    fun onUserGlRankSuccess(userGlRanks: GlRanksQuery.Data) {
        startGroupLeaderboardInfoSheet()
        setGroupLeaderBoardData(userGlRanks)
        pageVM.groupLeaderboardVM.leaderboardEntryPointBandVisibility.set(true)
        pageVM.groupLeaderboardVM.taggedViewEventHandler.set(
            TaggedViewEventHandler { mNewEvents ->
                socialFeature.trackEvent(mNewEvents, EventTracker.IXTELIN)
            })
        // Without GL band ranks the leaderboard is reached from the menu icon instead
        if (userGlRanks.glBand?.glRanks.isNullOrEmpty() && shouldShowGlEntryPoint()) {
            pageVM?.shouldShowGlMenuIcon?.set(true)
            pageVM?.taggedViewEventHandler?.set(mTaggedViewEventHandler)
            pageVM?.glIxtelinTag?.set(resourceProvider.getString(R.string.gl_menu_icon_tag))
        }

        postDataViewEvent(DataViewEvent(41, null))
    }

    fun startGroupLeaderboardInfoSheet() {
        // The info sheet is gated by a counter on socialFeature, and the counter is incremented
        // each time the sheet event is posted.
        if (socialFeature.isCounterTwoBelowOne()) {
            socialFeature.incrementCounterTwo()
            postDataViewEvent(
                DataViewEvent(43,
                              groupChatChannel?.getChannelUrl() ?: "")
            )
        }
    }

    /**
     * The row count comes from glCount, not the list size. Example: glCount 0 adds one TYPE_EMPTY
     * row; glCount 1 makes each rank TYPE_SINGLE_ITEM; glCount 4 makes TYPE_ITEM rows plus, being
     * above 3, a view-all row. A null rank list adds nothing.
     */
    private fun setGroupLeaderBoardData(userGlRanks: GlRanksQuery.Data) {
        if (userGlRanks.glBand?.glRanks == null) {
            return
        }

        val size = userGlRanks.glBand.glCount?.toInt() ?: 0

        if (size == 0) {
            showGroupLeaderBoardEmptyState(userGlRanks.glBand.glRanks)
            return
        }
        for ((index, userGL) in userGlRanks.glBand.glRanks.withIndex()) {
            val glRankItem = if (size == 1) {
                UserGlRankVm(
                    this,
                    resourceProvider,
                    UserGlRankVm.TYPE.TYPE_SINGLE_ITEM,
                    userGlRanks.glBand.glRanks.size,
                    GL_MAX_ITEMS_GROUP_LEADERBOARD,
                    position = index)
            }
            else {
                UserGlRankVm(
                    this,
                    resourceProvider,
                    UserGlRankVm.TYPE.TYPE_ITEM,
                    userGlRanks.glBand.glRanks.size,
                    GL_MAX_ITEMS_GROUP_LEADERBOARD,
                    position = index)
            }
            addLeaderboardItem(userGL, glRankItem, index)
        }

        if (size > GL_MAX_ITEMS_GROUP_LEADERBOARD) {
            showViewAll(size)
        }
        // The loaded event reports the list size, which can differ from glCount.
        val shouldShowViewAll = size > GL_MAX_ITEMS_GROUP_LEADERBOARD
        doAfter {
            chatEventHelper.trackGlBandLoaded(userGlRanks.glBand.glRanks.size,
                                                     shouldShowViewAll)
        }
    }

    /**
     * A rank whose wlsId has no game config is skipped, but the caller's index still advances, so
     * later rows keep their list index for background and position.
     */
    private fun addLeaderboardItem(userGL: GlRanksQuery.GlRank,
                                   glRankItem: UserGlRankVm,
                                   index: Int) {
        val gameConfig = socialFeature.getGameByWlsId(userGL.wlsId.toString()) ?: return
        // Example: LIVE with pot 500.0 gives the gl_pot_live status, a winning of ₹ plus formatted
        // 500.0, and gl_pot_icon; COMPLETED with amountWon null gives no status, the nothing-won
        // text and the pot icon.
        val glPotStatus =
            getGlPotStatus(userGL.rsStatus,
                           userGL.glPotAmountInfo?.amountWon?.amount,
                           userGL.glPotAmountInfo?.currentPot?.amount)
        val glPotWinning =
            getGlPotWinning(userGL.rsStatus,
                            userGL.glPotAmountInfo?.amountWon?.amount,
                            userGL.glPotAmountInfo?.currentPot?.amount)
        val glBandIcon = getGlBandIcon(
            userGL.rsStatus,
            userGL.glPotAmountInfo?.amountWon?.amount
        )
        glRankItem.data = userGL
        glRankItem.backgroundShape = glRankItem.getBackgroundResource(index)
        glRankItem.tourName = glRankItem.getTourName(userGL.rank, userGL.tourName)
        glRankItem.rank = glRankItem.getRank(userGL.rank)
        glRankItem.sportIcon = gameConfig.iconImage
        glRankItem.rankArrowVisibility = glRankItem.getRankArrowVisibility(userGL.rankChange)
        glRankItem.rankArrow = glRankItem.getRankArrow(userGL.rankChange)
        glRankItem.rankArrowColor = glRankItem.getArrowColor()
        // Incentive UI needs the flag and at least one of the two texts; potStatusVisibility
        // depends only on the status text.
        glRankItem.showIncentivisation = userGL.incentivisationEnabled &&
            (glPotStatus != null || glPotWinning != null)
        glRankItem.potStatusVisibility = !glPotStatus.isNullOrEmpty()
        glRankItem.showWinningsPot =
            userGL.incentivisationEnabled && glPotWinning != null
        glRankItem.glPotDesc = glPotStatus
        glRankItem.glPotAmount = glPotWinning
        glRankItem.glBandIcon = glBandIcon
        pageVM.groupLeaderboardVM.addLeaderboardItem(glRankItem)
    }

    /**
     * Only a completed series with a positive win uses the earn icon; any other status, null
     * included, uses the pot icon.
     */
    private fun getGlBandIcon(rsStatus: GlRsStatus?,
                              amountWon: Double?): Int {
        val glBandIcon = when (rsStatus) {
            GlRsStatus.COMPLETED -> {
                if (amountWon ?: 0.0 > 0.0) {
                    R.drawable.earn
                }
                else {
                    R.drawable.gl_pot_icon
                }
            }
            else -> {
                R.drawable.gl_pot_icon
            }
        }
        return glBandIcon
    }

    /**
     * For COMPLETED the text is never null (amount or nothing-won); for LIVE it exists only with a
     * positive pot; every other status gives null.
     */
    private fun getGlPotWinning(rsStatus: GlRsStatus?,
                                amountWon: Double?,
                                potAmount: Double?): String? {
        var glPotWinnings: String? = null
        when (rsStatus) {
            GlRsStatus.COMPLETED -> {
                val wonAmount = amountWon ?: 0.0
                glPotWinnings = if (wonAmount > 0.0) {
                    "₹${wonAmount.getFormattedValue()}"
                }
                else {
                    resourceProvider.getString(R.string.gl_pot_nothing_won)
                }
            }
            GlRsStatus.LIVE -> {
                val currentPotAmount = potAmount ?: 0.0
                if (currentPotAmount > 0.0) {
                    glPotWinnings = "₹${currentPotAmount.getFormattedValue()}"
                }
            }
            else -> {
                // do nothing
            }
        }
        return glPotWinnings
    }

    /**
     * Unlike getGlPotWinning, the else branch covers every status except COMPLETED, null included,
     * so a non-LIVE status with a positive pot still gets the live text.
     */
    private fun getGlPotStatus(rsStatus: GlRsStatus?,
                               amountWon: Double?,
                               potAmount: Double?): String? {
        var glPotDesc: String? = null
        when (rsStatus) {
            GlRsStatus.COMPLETED -> {
                if (amountWon ?: 0.0 > 0.0) {
                    glPotDesc =
                        resourceProvider.getString(R.string.gl_pot_won)
                }
            }
            else -> {
                if (potAmount ?: 0.0 > 0.0) {
                    glPotDesc =
                        resourceProvider.getString(R.string.gl_pot_live)
                }
            }
        }
        return glPotDesc
    }

    /**
     * The view-all row gets position 0 and the full glCount.
     */
    private fun showViewAll(size: Int) {
        pageVM.groupLeaderboardVM.addLeaderboardItem(
            UserGlRankVm(
                this,
                resourceProvider,
                UserGlRankVm.TYPE.TYPE_VIEW_ALL,
                size,
                GL_MAX_ITEMS_GROUP_LEADERBOARD,
                0)
        )
    }

    private fun showGroupLeaderBoardEmptyState(glRanks: List<GlRanksQuery.GlRank>) {
        pageVM.groupLeaderboardVM.addLeaderboardItem(
            UserGlRankVm(this,
                         resourceProvider,
                         UserGlRankVm.TYPE.TYPE_EMPTY,
                         glRanks.size,
                         GL_MAX_ITEMS_GROUP_LEADERBOARD,
                         0)
        )
    }

    /**
     * map { it } only widens the element type to IChatChannel.
     */
    override fun getChannelObservable(): Observable<IChatChannel> {
        return chatFeature.getGroupChannelById(getChannelUrl())
            .map { it }
    }

    /**
     * Assigning groupChatChannel also pushes it into pageVM. Mute details and ranks load for
     * members and non-members alike; the member-only steps follow below.
     */
    override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        groupChatChannel = chatChannel as IGroupChatChannel
        pageVM.isUserMemberOfGroup.set(groupChatChannel?.hasUserJoinedThisGroup() ?: false)
        pageVM.isGroupFrozen.set(chatChannel.isGroupFrozen())
        // The mute flag starts from the channel too: the window's can-send state waits for all three.
        pageVM.isUserMuted.set(chatChannel.isUserMuted())
        loadUserMutedInfo()
        loadUserGlRank(getChannelUrl(), chatChannel)
        // A user who is no longer in the group is tracked as exited_group, the progress bar is
        // hidden and event 33 is posted; no messages or subscriptions are set up.
        if (!chatChannel.hasUserJoinedThisGroup()) {
            chatEventHelper.trackChatOpenedEvent(
                getSourceNameFromFlowState(),
                hasProfilePic = hasProfilePic(chatChannel.getChannelProfileUrl()),
                contestId = getContestIdFlowState(),
                status = "exited_group"
            )
            showHideProgressBar(false)
            postDataViewEvent(
                DataViewEvent(33,
                              null))
        }
        else {
            getUserStatus(chatChannel)
            updateUnreadCount(chatChannel, windowVM)
            subscribeForConnectionEvents(windowVM)
            loadInitialMessages(chatChannel, windowVM)
            observeTypingEvents(chatChannel)
            subscribeForChannelEvent()

            // A deeplinked leaderboard opens only when flowState carries a tourId; -1 marks it
            // missing.
            if (isGroupLeaderBoardDeeplink) {
                val groupLeaderBoardTourId = flowState.getInt("tourId", -1)

                if (groupLeaderBoardTourId != -1) {
                    openGroupLeaderboard(
                        source = "system_message",
                        tourId = groupLeaderBoardTourId,
                        selection = "deeplink",
                        availableTourCount = 0,
                        rsId = null
                    )
                }
            }
        }
        // Runs for members and non-members whenever the user is an operator.
        if (chatChannel.isUserOperator()) {
            trackAutomaticContestEvent()
        }
    }

    /**
     * Compares the mapped error code with the not-found code as strings. Any other error is shown
     * and the deeplink flag is cleared so the leaderboard is not opened.
     */
    override fun onChannelError(error: Throwable) {
        val mappedError = linkPreviewFeature.mapError(error)
        //finish the screen if the group doesn't exist or the user has left it
        if (mappedError.error?.code == chatFeature.getResourceNotFoundErrorCode().toString()) {
            postDataViewEvent(
                DataViewEvent(33,
                              null))
        }
        else {
            postError(mappedError)
            setGroupLeaderBoardDeeplink(false)
        }
    }

    fun trackAutomaticContestEvent() {
        chatEventHelper.trackAutomaticContestEvent()
    }

    override fun onChannelEvents(eventType: ChannelEvent, channel: IChatChannel) {
        // Freeze applies only when groupChatChannel is known and the user is not an operator; a
        // null channel makes the comparison false. Unfreeze applies to everyone, mute reloads mute
        // details, other events are ignored. Each applied event replaces the stored channel, or
        // stores null if the cast fails.
        when {
            eventType == ChannelEvent.FREEZE &&
                groupChatChannel?.isUserOperator() == false -> {
                groupChatChannel = channel as? IGroupChatChannel
                pageVM.isGroupFrozen.set(true)
            }

            eventType == ChannelEvent.UNFREEZE -> {
                groupChatChannel = channel as? IGroupChatChannel
                pageVM.isGroupFrozen.set(false)
            }

            eventType == ChannelEvent.MUTE -> {
                groupChatChannel = channel as? IGroupChatChannel
                loadUserMutedInfo()
            }
        }
    }

    /**
     * Sending allowed wins over frozen, so a frozen group where sending is still allowed reports
     * normal; neither case gives an empty string.
     */
    private fun getUserInputBarStatus(): String {
        return if (canUserSendMessage()) {
            "normal"
        }
        else if (pageVM.isGroupFrozen.get() == true) {
            "admin_disabled"
        }
        else {
            ""
        }
    }

    /**
     * The minimize promise is resolved with the flag before the flag is reset, so the next close
     * starts from false.
     */
    fun onBackPressed() {
        //Sending selected Chat update in callback
        publishFeatureUpdateForThumbnailRetention(getChatRetentionType())
        chatEventHelper.trackChatClosedEvent(getChatCloseSelection(),
                                             numberOfMessagesSent,
                                             chatOpenedTimestamp,
                                             getSourceNameFromFlowState(),
                                             getUserInputBarStatus())
        if ((flowState as? GroupChatFlowState)?.shouldResolveMinimizePromise == true) {
            resolveMinimizePromise(isChatMinimiseClicked)
        }
        isChatMinimiseClicked = false
    }

    /**
     * Published only while the retention icon is shown and a channel is known; the status int is
     * sent as a string.
     */
    private fun publishFeatureUpdateForThumbnailRetention(status: Int) {
        //Sending selected Chat update in callback
        if (chatRetentionIconVisibility()) {
            groupChatChannel?.let { channel ->
                socialFeature.postFeatureUpdate(
                    ChatSelectedFeatureUpdate(channel.getChannelUrl(),
                                              channel.getChannelProfileUrl(),
                                              "GROUP_CHAT",
                                              status.toString()))
            }
        }
    }

    /**
     * An unset value means sending is allowed.
     */
    override fun canUserSendMessage(): Boolean {
        return pageVM.canUserSendMessage.get() ?: true
    }

    fun isMenuVisible(): Boolean {
        return (flowState as? GroupChatFlowState)?.shouldShowMenubar ?: true
    }

    fun sendGroupParticipantRemoveInitiatedEvent(userId: String) {
        chatEventHelper.sendUserRemoveInitiatedEvent(userId)
    }

    fun sendGroupAdminConfirmationPopupEvent(
        selection: String,
        confirmationType: String) {
        chatEventHelper.sendGroupAdminConfirmationPopupEvent(selection,
                                                             confirmationType)
    }

    /**
     * The confirmation event fires even when no channel is known and nothing is requested. A
     * response with success false, or no payload, shows nothing. One specific msgCode shows a
     * warning with the refused text; any other error posts msgText.
     */
    fun makeUserAdmin(userId: String, teamName: String) {
        sendGroupAdminConfirmationPopupEvent(
            "yes",
            "GroupAdminAdditionFlow")
        groupChatChannel?.let { channel ->
            compositeDisposable.add(
                socialFeature.makeGroupAdmin(userId, channel.getChannelUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            it.addAdminInGroup?.apply {
                                if (success) {
                                    chatEventHelper.sendGroupAdminChangedEvent(
                                        "added",
                                        userId)
                                    postSuccessMessage(resourceProvider.getString(
                                        R.string.group_admin_made,
                                        teamName))
                                }
                            }
                        }, { error ->
                        val errorModel = socialFeature.getErrorModel(error)
                        chatEventHelper.sendGroupAdminFlowErrorEvent(
                            "added",
                            userId,
                            errorModel.error.msgCode,
                            errorModel.error.msgText)
                        if (errorModel.error.msgCode == "MG1066") {
                            postWarningMessage(resourceProvider.getString(
                                R.string.group_admin_make_refused))
                        }
                        else {
                            postError(errorModel.error.msgText)
                        }
                    }
                    )
            )
        }
    }

    /**
     * Mirrors makeUserAdmin, except that every error posts msgText.
     */
    fun removeGroupAdmin(userId: String, teamName: String) {
        sendGroupAdminConfirmationPopupEvent(
            "yes",
            "GroupAdminRemovalFlow")
        groupChatChannel?.let { channel ->
            compositeDisposable.add(
                socialFeature.removeAdminFromGroup(userId,
                                                          channel.getChannelUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            it.removeAdminFromGroup?.apply {
                                if (success) {
                                    chatEventHelper.sendGroupAdminChangedEvent(
                                        "removed",
                                        userId)
                                    postSuccessMessage(
                                        resourceProvider.getString(R.string.group_admin_removed,
                                                                   teamName))
                                }
                            }
                        }, { error ->
                        val errorModel = socialFeature.getErrorModel(error)
                        chatEventHelper.sendGroupAdminFlowErrorEvent(
                            "removed",
                            userId,
                            errorModel.error.msgCode,
                            errorModel.error.msgText)
                        postError(errorModel.error.msgText)
                    }
                    )
            )
        }
    }

    /**
     * Each source is tracked separately, and event 42 with the channel url, or an empty string, is
     * posted in every case.
     */
    override fun startMultiTour(source: UserGlRankVm.Handler.ViewALLSource) {
       when(source){
           UserGlRankVm.Handler.ViewALLSource.PODIUM -> chatEventHelper.trackGlPodiumClicked()
           UserGlRankVm.Handler.ViewALLSource.VIEW_ALL -> chatEventHelper.trackViewAllClicked()
        else -> {}
        }
        postDataViewEvent(
            DataViewEvent(42,
                          groupChatChannel?.getChannelUrl() ?: "")
        )
    }

    public fun onBandScrolled() {
        if (!glBandScrolled) {
            glBandScrolled = true
            chatEventHelper.trackScrolledEvent()
        }
    }
}
