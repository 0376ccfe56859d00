/*
 * Callbacks from a reaction overlay: the chosen reaction, and dismissal with whether a reaction
 * was made.
 */
package com.app.dream11.chat.reaction;

import o.Reaction;

public interface IChatReactionOverlayListener {
    void onOverlayDismissed(boolean reacted);

    void userReacted(Reaction reaction);
}
