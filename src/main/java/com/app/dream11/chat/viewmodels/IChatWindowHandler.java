package com.app.dream11.chat.viewmodels;

import o.ChatReaction;

/**
 * Every method is abstract, so implementers must handle all four events.
 */
public interface IChatWindowHandler {

    void onScrollBottomButtonClick();

    void onReactionSelected(final ChatReaction selectedReaction);

    void onReactionOverlayDismissed(final boolean isDismissed);

    void onRetryClick();

}
