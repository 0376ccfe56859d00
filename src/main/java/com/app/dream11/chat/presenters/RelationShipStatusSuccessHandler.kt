/*
 * Success callback for the opponent-information query. It tracks the chat-opened event with the
 * user status on a first load. It sets the toolbar subtitle from the skill score, hides the input
 * bar and bottom CTA, and updates head-to-head data. It stores the relation status and guid on the
 * presenter, then lets handleUI drive the UI when a status exists, or calls disableBottom when it
 * does not.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery

internal class RelationShipStatusSuccessHandler(
  private val isRefresh: Boolean,
  private val presenter: OneToOneChatWindowPresenter,
  private val chatChannel: IOneToOneChatChannel,
  private val oneToOneChatVM: OneToOneChatVM
) : (GetOpponentInformationForChatWindowQuery.Data) -> Unit {
  override fun invoke(data: GetOpponentInformationForChatWindowQuery.Data) {
    if (!isRefresh) {
      // The second parameter keeps its default value
      presenter.getChatEventHelper().trackChatOpenedEvent(
        presenter.getSourceNameFromFlowState(),
        hasProfilePic = presenter.hasProfilePic(chatChannel.channelProfileUrl),
        contestId = presenter.getContestIdFlowState(),
        userStatus = presenter.getUserStatus(chatChannel, data.user.relationStatus)
      )
    }

    val skillScoreTotal = data.user.skillScoreTotal
    // The formatted skill-score text appears only when a total exists and its integer value is
    // above zero. A missing total, or one whose integer value is zero or below, falls back to the
    // your_fan string.
    val subtitle = if (skillScoreTotal?.totalScore != null && skillScoreTotal.totalScore!!.toInt() > 0) {
      presenter.resourceProvider.getString(
        R.string.fmt_skill_score,
        skillScoreTotal.totalScore.toString()
      )
    } else {
      presenter.resourceProvider.getString(R.string.your_fan)
    }

    oneToOneChatVM.chatToolbarVM.subtitle.set(subtitle)
    oneToOneChatVM.shouldShowChatInputbar.set(false)
    presenter.updateH2HData(oneToOneChatVM, data.user.headToHeadScore)
    (presenter.pageVM as OneToOneChatVM?)?.shouldShowBottomCTA?.set(false)

    // Both values are stored before handleUI is called below. A null relation status skips
    // handleUI and calls disableBottom instead.
    presenter.connectionStatus = data.user.relationStatus
    presenter.userGuid = data.user.userGuid

    (data.user.relationStatus)
      ?.let { relationStatus ->
        presenter.handleUI(chatChannel, relationStatus)
      }
      ?: presenter.disableBottom()

  }
}
