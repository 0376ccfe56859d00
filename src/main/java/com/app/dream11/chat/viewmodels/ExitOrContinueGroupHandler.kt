package com.app.dream11.chat.viewmodels

/**
 * What the group chat's exit band calls: leave the group, or stay in it.
 */
interface ExitOrContinueGroupHandler {
  fun onGroupExitClicked()

  fun onContinueClicked()
}
