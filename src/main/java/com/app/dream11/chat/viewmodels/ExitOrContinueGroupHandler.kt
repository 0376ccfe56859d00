package com.app.dream11.chat.viewmodels

/** What the band of a group the user was added to (ExitOrContinueGroupVM) asks of its presenter. */
interface ExitOrContinueGroupHandler {
    fun onGroupExitClicked()

    fun onContinueClicked()
}
