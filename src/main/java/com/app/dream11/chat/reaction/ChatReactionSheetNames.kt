package com.app.dream11.chat.reaction

/** The reactions sheet's listener, under the property name its pages read. */
val ChatReactionViewAllBottomSheet.reactionBottomSheetListener: IChatReactionBottomSheetListener
    get() = getReactionBottomSheetListener()
