/*
 * Error callback for the opponent-information request. Unless the load is a refresh, it first
 * tracks a chat-opened event with no user status. It then posts the error as mapped by the league
 * listing feature, updates ellipsis visibility and calls disableBottom.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IOneToOneChatChannel

internal class RelationShipStatusErrorHandler(
  private val isRefresh: Boolean,
  private val presenter: OneToOneChatWindowPresenter,
  private val chatChannel: IOneToOneChatChannel
) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    // Refreshes skip tracking, so this handler sends the chat-opened event only for a first load.
    if (!isRefresh) {
      // The second parameter and the user status keep their default values
      presenter.getChatEventHelper().trackChatOpenedEvent(
        presenter.getSourceNameFromFlowState(),
        hasProfilePic = presenter.hasProfilePic(chatChannel.channelProfileUrl),
        contestId = presenter.getContestIdFlowState()
      )
    }
    presenter.postError(presenter.leagueListingFeature.mapError(e))
    presenter.updateEllipseVisiblity()
    presenter.disableBottom()
  }

}
