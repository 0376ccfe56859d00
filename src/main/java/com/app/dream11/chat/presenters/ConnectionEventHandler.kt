/*
 * Reacts to connection events for one chat window. It sets the page's connected flag, and after a
 * reconnection it fills in missed messages and then rechecks existing ones. Missed messages are
 * fetched only when the newest page is in memory.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.IMessageHandler

class ConnectionEventHandler(
  private val pageVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>
) : (ConnectionEvent) -> Unit {
  override fun invoke(event: ConnectionEvent) {
    // Any event other than the two success events clears the flag.
    pageVM.isConnectedWithSendbird.set(
      event == ConnectionEvent.CONNECTION_SUCCESS || event ==
        ConnectionEvent.RECONNECTION_SUCCESS
    )
    if (event == ConnectionEvent.RECONNECTION_SUCCESS) {
      if (presenter.isLastPageInMemory) {
        // Fetch the messages that arrived after the last one shown while the connection was down
        pageVM.getLastMessage()?.let {
            // If there is no last message or no channel, nothing is fetched and onSuccess is
            // skipped.
            presenter.chatChannel?.fetchNextMessages(
              it.iMessage.messageTimestamp,
              presenter.socialFeature.isSendbirdInitialised()
            )
          }
          ?.onSuccess { messages ->
            presenter.markMessagesAsRead()
            // An unknown user id is passed as an empty string.
            val messagesVMs = presenter.chatWindowMessagingHelper.convertToMessageVM(
              messages,
              presenter as IMessageHandler, presenter.resourceProvider, presenter.user?.userId
                ?: ""
            )
            presenter.addListOfMessages(messagesVMs, ListDirection.BOTTOM, presenter.chatWindowVM, false)
          }
      }
      // Runs on every reconnection, whether or not missed messages were fetched.
      presenter.checkForMessageChanges()
    }
  }
}
