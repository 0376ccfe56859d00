/*
 * Lets the DM window fragment reach its presenter, bindings and bottom sheets through properties
 * and getters. Each one reads or assigns a single member and caches nothing.
 */
package com.app.dream11.chat.ui

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11.model.FlowState
import com.app.dream11.ui.CustomEditTextView
import o.ChatWindowInputBarBinding
import o.ChatWindowLayoutBinding

/*
 * Members of the DM window's presenter, sheets and bindings, as properties or Java getters and
 * setters, for OneToOneChatWindowFragment.
 */

internal val OneToOneChatWindowPresenter.sourceFromFlowState: String
    get() = getSourceFromFlowState()

internal val OneToOneChatWindowPresenter.opponentName: String
    get() = getOpponentName()

internal fun OneToOneChatWindowPresenter.getOneToOneChatChannel(): IOneToOneChatChannel? = oneToOneChatChannel

/**
 * Works for a sheet of any type parameter and replaces whatever flow state the sheet held before.
 */
internal fun NewBottomSheetFragment<*>.setFlowState(flowState: FlowState) {
    this.flowState = flowState
}

/**
 * Declared nullable, so callers must handle the case where there is no edit text.
 */
internal val ChatWindowInputBarBinding.inputView: CustomEditTextView?
    get() = getEditText()

internal val ChatWindowLayoutBinding.messageRecyclerView: androidx.recyclerview.widget.RecyclerView?
    get() = getMessageList()
