package com.app.dream11.social.flowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** A chat image opened full screen, with who sent it, when, and the text sent with it. */
class FullImageFlowState(
    val imagePath: String,
    val senderName: String?,
    val timeStamp: String,
    val text: String?
) : FlowState(FlowStates.FULL_SCREEN_IMAGE) {
    init {
        putExtra("imagePath", imagePath)
        senderName?.let { putExtra("senderName", it) }
        putExtra("timeStamp", timeStamp)
        text?.let { putExtra("text", it) }
    }
}
