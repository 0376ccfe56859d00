package com.app.dream11.chat.viewmodels

/**
 * The notice a DM window shows in place of its input bar (muted, blocked, request sent or
 * rejected): its text and colour, an action with its caption and colour when it has one, and the
 * bar's background.
 */
data class OneToOneChatBottomInfo(
    val messageText: String,
    val messageTextColor: Int,
    val ctaText: String?,
    val ctaColor: Int?,
    val onCTAClicked: (() -> Unit)?,
    val backgroundColor: Int
) {
    val shouldShowCTA: Boolean
        get() = ctaText != null && onCTAClicked != null
}
