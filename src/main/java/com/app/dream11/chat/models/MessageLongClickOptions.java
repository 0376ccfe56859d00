/*
 * Holds four flags, fixed at construction, that say which actions the menu of a long-pressed
 * message shows. Each getter returns its flag unchanged, so showing a different set of actions
 * needs a new instance.
 */
package com.app.dream11.chat.models;

/** The actions that a long-pressed message offers in the chat window's action menu. */
public final class MessageLongClickOptions {
    private final boolean shouldShowReply;
    private final boolean shouldShowCopy;
    private final boolean shouldShowReport;
    private final boolean shouldShowUseTeam;

    /**
     * The arguments go in the order reply, copy, report, use team. All four are plain booleans, so
     * swapping two of them still compiles with no warning.
     */
    public MessageLongClickOptions(boolean shouldShowReply, boolean shouldShowCopy, boolean shouldShowReport,
            boolean shouldShowUseTeam) {
        this.shouldShowReply = shouldShowReply;
        this.shouldShowCopy = shouldShowCopy;
        this.shouldShowReport = shouldShowReport;
        this.shouldShowUseTeam = shouldShowUseTeam;
    }

    public boolean getShouldShowReply() {
        return shouldShowReply;
    }

    public boolean getShouldShowCopy() {
        return shouldShowCopy;
    }

    public boolean getShouldShowReport() {
        return shouldShowReport;
    }

    public boolean getShouldShowUseTeam() {
        return shouldShowUseTeam;
    }
}
