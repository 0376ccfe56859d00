/*
 * Decides what happens when the chat action on a profile is used, based on the ChatProfile held in
 * chat. A known user guid with a source opens a direct chat. Otherwise the connection status picks
 * a blocked warning or a message request form. Each branch first logs an analytics event through
 * logEvent, whose error text names the blocking case or is empty.
 */
package app

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import common.ProfileFeature
import o.AnalyticsExecutor
import o.DisposableBag
import o.ResourceProvider

class ProfileChatHandler(
    val profileFeature: ProfileFeature,
    private val resourceProvider: ResourceProvider,
) {
  private val disposables = DisposableBag()

  var chat: ChatProfile? = null

  fun handle() {
    chat?.userGuid?.let { guid ->
      logEvent("")
      val opened = chat?.source?.let { source ->
        chat?.navigator()?.openDMChat(
            OneToOneChatFlowState(
                guid,
                true,
                if (source == "reaction_bottom_sheet") source else "profile",
            )
        )
      }
      // opened is non-null only when both source and navigator were present. A missing source
      // falls through to the status checks after one event has already been logged.
      if (opened != null) return
    }
    when (chat?.connectionStatus()) {
      SocialHelper.ConnectionStatus.BLOCK -> {
        logEvent("blocked_other_user")
        chat?.navigator()?.showWarning(
            resourceProvider.getString(R.string.recommended_profile_message_blocked)
        )
      }

      SocialHelper.ConnectionStatus.BLOCKED_BY -> {
        logEvent("got_blocked")
        chat?.navigator()?.showWarning(resourceProvider.getString(R.string.recommended_profile_message_blocked_by))
      }

      else -> {
        logEvent("")
        // Any source other than reaction_bottom_sheet, including null, is sent as profile.
        val source = if (chat?.source == "reaction_bottom_sheet")
          "reaction_bottom_sheet"
        else
          "profile"
        chat?.userId?.let { id ->
          chat?.navigator()?.openMessageRequestForm(
              MessageRequestFormFlowstate(
                  id,
                  source,
                  source,
              )
          )
        }
      }
    }
  }

  private fun logEvent(errorMessage: String) {
    // The block reads chat when the executor runs it, so a change made to chat after the call
    // shows up in the event.
    AnalyticsExecutor.execute {
      val userId = chat?.userId?.toLong() ?: -1L
      val source = chat?.source ?: ""
      // A reason code that is missing or is not an integer is sent as -1, in the same way a
      // missing user id is.
      val reasonCode = chat?.reasonCode()?.toIntOrNull() ?: -1
      val connectionStatus = chat?.connectionStatus()?.text ?: ""
      val familiarityMessage = chat?.familiarityMessage() ?: ""
      val haptikId = chat?.haptikId() ?: ""
      ChatEventTracker
          .track(
              profileFeature,
              source,
              errorMessage,
              userId,
              conversationType = "",
              deactivatedStatus = reasonCode,
              familiarityMessage = familiarityMessage,
              connectionStatus = connectionStatus,
              haptikId = haptikId,
          )
    }
  }

  interface Navigator {
    fun showWarning(message: String)
    fun openDMChat(flowState: FlowState)
    fun openMessageRequestForm(flowState: FlowState)
  }
}
