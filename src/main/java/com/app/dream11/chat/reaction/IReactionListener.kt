package com.app.dream11.chat.reaction

import android.view.View

/** Taps on a message's reactions: a tap on one reacts with it, a long press lists who reacted. */
interface IReactionListener {
    fun onReactionClicked(view: View, chatReactionItemVM: ChatReactionItemVM)
    fun onReactionLongClicked(): Boolean
}
