/*
 * Drives a paged bottom-sheet list of the users who reacted to a chat message. initializeVM
 * collects the user ids from the reaction flow state and moves the current user's id to the front.
 * postPageVM then loads the first page of 20 ids through socialFeature.reactionUserDetails, and
 * each onRequestNextPage loads the next slice. Results are mapped into item view models and
 * appended to pageVM.userList, and pageNo advances only on success. Item clicks and message-button
 * callbacks become DataViewEvents keyed by the companion constants, and the optional bottom-sheet
 * listener is told to remove reactions or dismiss.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.model.FlowState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.ResourceProvider
import shared.BasePresenter
import shared.ChannelUrl
import shared.DataViewEvent
import shared.ErrorCode
import shared.ErrorInfo
import shared.ErrorMessage
import shared.IsDmChannel
import shared.MessageButtonHelper
import shared.MessageId
import shared.ReactionKey
import shared.ReactionTabLoadFailedEvent
import shared.SenderId
import app.SocialChatViewModel
import shared.TaskRunner
import com.app.dream11Pro.R

class ChatReactionListingPresenter(
  val socialFeature: SocialChatViewModel,
  val resourceProvider: ResourceProvider
) : BasePresenter<ChatReactionListingVM>(),
  PaginationRecyclerView.OnPageRequestListener, IChatReactionUserItemHandler {

  /**
   * Number of user ids sent per details request.
   */
  private val pageSize = 20
  /**
   * One-based index of the next page to fetch; it is incremented only after a successful fetch, so
   * a failed page is requested again.
   */
  private var pageNo = 1
  /**
   * Ids of every reacting user across all reactions, filled once in initializeVM; pages are slices
   * of this list.
   */
  private val userList = arrayListOf<String>()
  private var listener: IChatReactionBottomSheetListener? = null


  companion object {

    /**
     * Event ids passed in DataViewEvent so the view can tell which action to perform.
     */
    const val SHOW_ERROR = 0
    const val MESSAGE_BUTTON_CLICK = 1
    const val SHOW_WARNING_MESSAGE = 2

    //actions
    const val OPEN_USER_PROFILE = 3
    const val OPEN_MESSAGE_REQUEST_FORM = 4
    const val OPEN_DM_CHAT = 5

  }

  /**
   * Turns MessageButtonHelper callbacks into view events or progress-bar changes for the view to
   * handle.
   */
  private val messageButtonClickHandler = object : MessageButtonHelper.Callback {

    override fun showWarning(msg: String) {
      postDataViewEvent(
        DataViewEvent(
          SHOW_WARNING_MESSAGE,
          msg
        )
      )
    }

    override fun showError(errorModel: ErrorInfo) {
      postDataViewEvent(DataViewEvent(SHOW_ERROR, errorModel))
    }

    override fun showProgressBar(show: Boolean) {
      showHideProgressBar(show)
    }

    override fun openDMChat(flowState: FlowState) {
      postDataViewEvent(DataViewEvent(OPEN_DM_CHAT, flowState))
    }

    override fun openMessageRequestForm(flowState: FlowState) {
      postDataViewEvent(DataViewEvent(OPEN_MESSAGE_REQUEST_FORM, flowState))
    }

  }

  override fun initializeVM(): ChatReactionListingVM {
    // the current user's id is kept at the top of the list
    getReactionDataFlowState()?.forEach {
      userList.addAll(it.userIds)
      if (userList.contains("${socialFeature.getUserId()}")) {
        userList.remove("${socialFeature.getUserId()}")
        userList.add(0, "${socialFeature.getUserId()}")
      }
    }
    return ChatReactionListingVM(this)

  }

  override fun postPageVM(vm: ChatReactionListingVM) {
    super.postPageVM(vm)
    fetchUserInfoList()
  }

  fun getReactionDataFlowState() = (flowState as? ChatReactionUserListingFlowState)?.reactions

  fun setListener(listener: IChatReactionBottomSheetListener?) {
    this.listener = listener
  }

  fun isDMChannel() = (flowState as? ChatReactionUserListingFlowState)?.isDM ?: false

  /**
   * The local userList shadows the field and holds only the current page's ids; an empty page
   * means nothing is left to load, so no request is made.
   */
  fun fetchUserInfoList() {
    val userList = getUserListForPage()
    if (userList.isEmpty())
      return
    compositeDisposable.add(socialFeature.reactionUserDetails(userList).doOnSubscribe {
      // The full-screen loader is used only for the first page; later pages show the pagination
      // footer loader instead.
      pageVM.isLoading.set(pageNo == 1)
      pageVM.paginationVM.setLoading(pageNo > 1)
      pageVM.hasError.set(false)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        onUserListFetchSuccess(it)
      }, {
        onUserListFetchFailure(it)
      }))
  }

  // user ids of the current page, clipped to the end of the list
  fun getUserListForPage(): List<String> {
    // Example with 35 ids: page 2 gives end 40 and start 20, and since 35 <= 40 the slice is
    // subList(20, 35).
    val end = pageNo.times(pageSize)
    val start = end.minus(pageSize)
    return if (userList.size <= end) {
      userList.subList(start, userList.size)
    } else {
      userList.subList(start, end)
    }
  }

  /**
   * With 45 ids, after page 2 this gives 45 > 40, which is true; after page 3 it gives 45 > 60,
   * which is false, so pagination stops.
   */
  private fun hasNextPage(pageNo: Int) = userList.size > (pageNo.times(pageSize))

  fun onUserListFetchSuccess(data: ReactionUserDetailsQuery.Data) {
    pageVM.isLoading.set(false)
    pageVM.paginationVM.setLoading(false)
    val userList = mapToReactionUserItemVM(data.reactionUserDetails)
    pageVM.userList.addAll(userList)
    // This is checked with the page just loaded, before pageNo moves on.
    pageVM.isPaginationEnabled.set(hasNextPage(pageNo))
    pageNo += 1
  }

  fun onUserListFetchFailure(it: Throwable) {
    val errorModel = socialFeature.getErrorModel(it)
    pageVM.isLoading.set(false)
    pageVM.paginationVM.setLoading(false)
    // A full error state is shown only when nothing is listed yet; otherwise the items stay
    // visible and an error event is posted.
    if (pageVM.userList.isEmpty()) {
      pageVM.hasError.set(true)
    } else {
      postDataViewEvent(DataViewEvent(SHOW_ERROR, socialFeature.mapError(it)))
    }
    // The load-failure analytics event is sent only for the first page.
    if (pageNo == 1) {
      sendTabLoadFailedEvent(
        errorModel.error.httpCode,
        errorModel.error.msgText
      )
    }

  }

  fun mapToReactionUserItemVM(data: List<ReactionUserDetailsQuery.ReactionUserDetail?>?): List<ChatReactionUserItemVM> {
    val isDMChannel = isDMChannel()
    val userId = socialFeature.getUserId()
    val items = arrayListOf<ChatReactionUserItemVM>()
    // In channels, every row shows the first reaction's key; in DMs, the key is looked up per user
    // as the reaction whose id list contains that user.
    var reactionKey = getReactionDataFlowState()?.firstOrNull()?.key
    val teamCode = socialFeature.shouldShowReactions()
    data?.forEach { userItem ->
      userItem?.let {
        if (isDMChannel)
          reactionKey =
            getReactionDataFlowState()?.find { state -> state.userIds.contains(userItem.id) }?.key
        val isCurrentUser = userId.toString() == userItem.id
        val teamName = if (isCurrentUser) {
          resourceProvider.getString(R.string.text_reaction_you)
        } else {
          userItem.teamName
        }

        val chatReactionUserItemVM = ChatReactionUserItemVM(
          userId = userItem.id.toIntOrNull(),
          userGuid = userItem.userGuid,
          profilePicUrl = userItem.profilePicUrl,
          teamName = userItem.teamName,
          teamNameText = teamName,
          name = userItem.userFullName,
          isSelfUser = isCurrentUser,
          reactionKey = reactionKey,
          reactionFeatureEnabled = teamCode,
          hasUserReacted = isDMChannel,
          this
        )
        // The current user's row goes to the top of this batch; other rows keep their response
        // order, and null entries are skipped.
        if (isCurrentUser) items.add(0, chatReactionUserItemVM) else items.add(
          chatReactionUserItemVM
        )
      }
    }

    return items
  }

  override fun onRequestNextPage() {
    fetchUserInfoList()
  }

  fun getMessageId() = (flowState as? ChatReactionUserListingFlowState)?.messageId ?: 0L
  fun getChannelUrl() = (flowState as? ChatReactionUserListingFlowState)?.channelUrl
  fun getSenderId() = (flowState as? ChatReactionUserListingFlowState)?.senderId


  override fun onMessageCTAClicked(itemVM: ChatReactionUserItemVM) {
    itemVM.userGuid?.let {
      // firstOrError takes only the first emission; the progress bar is hidden on both success and
      // error.
      compositeDisposable.add(socialFeature.channelAndConnectionInfo(it).firstOrError().doOnSubscribe {
        showHideProgressBar(true)
      }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
          showHideProgressBar(false)
        }.doOnError {
          showHideProgressBar(false)
        }.subscribe({
          // The view receives a pair of the startChat value and the clicked item, and the sheet is
          // dismissed afterwards.
          postDataViewEvent(
            DataViewEvent(
              MESSAGE_BUTTON_CLICK,
              it.startChat to itemVM
            )
          )
          listener?.dismissBottomSheet()
        }, {
          postDataViewEvent(
            DataViewEvent(
              SHOW_ERROR,
              socialFeature.mapError(it)
            )
          )
        })
      )
    }

  }

  override fun onTapToRemoveClicked(itemVM: ChatReactionUserItemVM) {
    pageVM.userList.remove(itemVM)
    // The listener gets the count left after the row is removed, and the sheet closes once no rows
    // remain.
    listener?.removeReaction(itemVM.reactionKey, pageVM.userList.size)
    if (pageVM.userList.isEmpty())
      listener?.dismissBottomSheet()
  }

  override fun onProfileClicked(id: Int?) {
    postDataViewEvent(
      DataViewEvent(
        OPEN_USER_PROFILE,
        ProfileHolderFlowState(id, source = "reaction_bottom_sheet")
      )
    )
    listener?.dismissBottomSheet()
  }

  fun getMessageButtonClickHandler() = messageButtonClickHandler
  fun sendTabLoadFailedEvent(errorCode: Int, errorMessage: String) {
    // A reaction key is reported only for non-DM channels; missing values are sent as an empty
    // string, or as -1 for the sender id.
    val reactionKey = if (!isDMChannel()) getReactionDataFlowState()?.firstOrNull()?.key else null
    // The analytics call is handed to TaskRunner rather than run inline.
    TaskRunner.execute {
      socialFeature.trackEvent(
        ReactionTabLoadFailedEvent(
          ChannelUrl(getChannelUrl() ?: ""),
          ErrorCode(errorCode.toString()),
          ErrorMessage(errorMessage),
          IsDmChannel(isDMChannel()),
          MessageId(getMessageId().toString()),
          ReactionKey(reactionKey ?: ""),
          SenderId((getSenderId()?.toLongOrNull() ?: -1L).toString())
        )
      )
    }

  }
}
