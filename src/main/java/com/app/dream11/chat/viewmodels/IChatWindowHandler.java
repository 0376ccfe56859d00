/*
 * Callbacks a chat window raises for scroll-to-bottom, reaction picks, overlay dismissal and retry
 * taps.
 */
package com.app.dream11.chat.viewmodels;

import o.Reaction;

public interface IChatWindowHandler {

    void onScrollBottomButtonClick();

    void onReactionSelected(final Reaction selectedReaction);

    void onReactionOverlayDismissed(final boolean isDismissed);

    void onRetryClick();

}
