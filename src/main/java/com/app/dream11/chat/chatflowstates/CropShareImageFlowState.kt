package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * An image picked in a chat, to edit before it is sent (EditImageActivity): image_path and message go in and
 * come back; screen_title, when given, titles the edit screen.
 */
class CropShareImageFlowState : FlowState(FlowStates.CHAT_SHARE_CROP_IMAGE) {
    val imagePath: String? get() = getString("image_path")
    val message: String? get() = getString("message")
    val screenTitle: String? get() = getString("screen_title")
}
