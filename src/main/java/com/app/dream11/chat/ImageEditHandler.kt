package com.app.dream11.chat

/** The image edit screen's buttons, as its page hands them to the presenter. */
interface ImageEditHandler {
    fun onSendClick()

    fun onCancelClick()

    fun onRotateClick()
}
