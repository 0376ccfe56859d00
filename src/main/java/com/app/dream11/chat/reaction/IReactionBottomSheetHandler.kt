package com.app.dream11.chat.reaction

/** What the reactions sheet (ReactionViewAllBottomSheetVM) asks of its presenter. */
interface IReactionBottomSheetHandler {
    fun onCancelClicked()
}
