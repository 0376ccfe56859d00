package com.app.dream11.chat.reaction

/** What a page of the reactions sheet tells the sheet: a reaction was taken back (the rows left), or the sheet is done. */
interface IChatReactionBottomSheetListener {
    fun removeReaction(key: String?, userId: Int)
    fun dismissBottomSheet()
}
