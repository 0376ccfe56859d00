package com.app.dream11.dream11.messagepool

/** The kinds of message that the app's message pool carries; listeners subscribe by kind. */
enum class NotifyType {
    LOG_OUT,
    UPDATE_FOLLOW_STATUS,
    REACT_CALLBACK
}
