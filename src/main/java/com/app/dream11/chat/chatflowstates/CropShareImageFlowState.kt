package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Cropping an image before it is shared in a chat (EditImageActivity): image_path and message go in and come back. */
class CropShareImageFlowState : FlowState(FlowStates.CROP_IMAGE)
