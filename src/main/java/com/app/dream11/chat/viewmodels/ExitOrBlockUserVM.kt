/*
 * Builds the description text and click actions for a popup that offers to exit or to exit and
 * block. The text depends on canBlock, and each action is forwarded to an optional handler.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11.R
import o.ResourceProvider

class ExitOrBlockUserVM(handler: ExitOrBlockUserHandler?, resourceProvider: ResourceProvider,
          invitorName: String,
          canBlock: Boolean) : BaseObservable() {
  val description: String
  val exitClicked: () -> Unit?
  val exitAndBlockClicked: () -> Unit?
  val cancelClicked: () -> Unit?

  interface ExitOrBlockUserHandler {
    fun onExitClicked()
    fun onExitBlockClicked()
    fun onCancelClicked()
  }

  init {
    // When canBlock is true the block variant of the string is used. In both branches invitorName
    // fills the format argument.
    description = if (canBlock) {
      resourceProvider.getString(R.string.exit_and_block_popup_desc,
          invitorName)
    } else {
      resourceProvider.getString(R.string.exit_popup_desc,
          invitorName)
    }
    // Because handler may be null, each lambda then does nothing and returns null instead of
    // failing.
    exitClicked = { handler?.onExitClicked() }
    exitAndBlockClicked = { handler?.onExitBlockClicked() }
    cancelClicked = { handler?.onCancelClicked() }
  }
}
