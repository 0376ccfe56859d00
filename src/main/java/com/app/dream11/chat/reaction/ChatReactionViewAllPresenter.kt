/*
 * Feeds the reaction bottom sheet with data and handles its actions. Every value it exposes is
 * read from a ChatReactionViewAllBottomSheetFlowState in flowState, with an empty, zero or false
 * fallback when flowState is another type. getReactionTabs turns the reaction list into tab VMs
 * and writes the total to pageVM.count. Dismissal and removal are posted as view events for the
 * sheet, and removal is also forwarded to the listener. Analytics go through socialFeature inside
 * runTask, both when the page VM is posted and when a tab is selected.
 */
package com.app.dream11.chat.reaction

import analytics.BottomSheetLoadedEvent
import analytics.ChannelUrl
import analytics.MessageId
import analytics.ReactionKey
import analytics.TabSelectedEvent
import analytics.UserId
import com.app.dream11.chat.getChatReactionMap
import com.app.dream11Pro.R
import common.ViewEvent
import o.BasePresenter
import o.ResourceProvider
import app.SocialChatViewModel
import o.runTask

class ChatReactionViewAllPresenter(
  val socialFeature: SocialChatViewModel,
  val resourceProvider: ResourceProvider
) :
  BasePresenter<ReactionViewAllBottomSheetVM>(),
  IReactionBottomSheetHandler,
  IChatReactionBottomSheetListener {
  private var listener: IReactionBottomSheetListener? = null
  companion object {
    /**
     * Event types matched in the sheet's onViewEvent.
     */
    const val DISMISS_BOTTOM_SHEET = 0
    const val UPDATE_COUNT = 1
  }

  override fun initializeVM(): ReactionViewAllBottomSheetVM {
    // Reads isDMChannel at creation, so the flow state must already be set when the VM is built.
    return ReactionViewAllBottomSheetVM(
      resourceProvider,
      this,
      !isDMChannel
    )
  }

  override fun postPageVM(pageVM: ReactionViewAllBottomSheetVM?) {
    super.postPageVM(pageVM)
    sendBottomSheetLoadedEvent()
  }

  fun getReactionTabs(): ArrayList<ReactionTabVM> {
    val tabList = ArrayList<ReactionTabVM>()
    // Sums user ids across reactions; for example, reactions with 3 and 2 users give tab counts 3
    // and 2 and a total of 5.
    var totalCount = 0
    chatReactionList.forEach { reactionModel ->
      totalCount += reactionModel.userIds.size
      tabList.add(
        ReactionTabVM(
          reactionModel.key,
          getChatReactionMap()[reactionModel.key]
            ?: R.drawable.drawable_reaction_place_holder_circle,
          reactionModel.userIds.size
        )
      )
    }

    pageVM.count.set(totalCount)
    return tabList
  }

  fun setListener(listener: IReactionBottomSheetListener?) {
    this.listener = listener
  }

  val chatReactionList: ArrayList<ChatReactionModel>
    get() = (flowState as? ChatReactionViewAllBottomSheetFlowState)?.reactionModelList
      ?: ArrayList()

  val messageId: Long
    get() = (flowState as? ChatReactionViewAllBottomSheetFlowState)?.messageId ?: 0L

  val isDMChannel: Boolean
    get() = (flowState as? ChatReactionViewAllBottomSheetFlowState)?.isDMChannel ?: false

  val channelUrl: String
    get() = (flowState as? ChatReactionViewAllBottomSheetFlowState)?.channelUrl ?: ""

  val senderId: String
    get() = (flowState as? ChatReactionViewAllBottomSheetFlowState)?.senderId ?: ""

  override fun onCancelClicked() {
    postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
  }

  override fun dismissBottomSheet() {
    postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
  }

  override fun removeReaction(key: String?, userId: Int) {
    // The total is decremented only when a count is already set.
    pageVM.count.get()?.let {
      pageVM.count.set(it - 1)
    }
    postViewEvent(ViewEvent(UPDATE_COUNT, Pair(key, userId)))
    listener?.removeReaction(messageId, key)
  }

  fun sendBottomSheetLoadedEvent() {
    runTask {
      socialFeature.trackEvent(
        BottomSheetLoadedEvent(
          ChannelUrl(channelUrl),
          MessageId(messageId),
          UserId(senderId.toLongOrNull() ?: -1)
        )
      )
    }
  }

  fun sendTabSelectedEvent(tabKey: String?) {
    // DM channels have no tabs, so no tab event is sent for them.
    if (!isDMChannel) {
      runTask {
        socialFeature.trackEvent(
          TabSelectedEvent(
            ChannelUrl(channelUrl),
            MessageId(messageId),
            ReactionKey(tabKey ?: ""),
            UserId(senderId.toLongOrNull() ?: -1)
          )
        )
      }
    }
  }
}
