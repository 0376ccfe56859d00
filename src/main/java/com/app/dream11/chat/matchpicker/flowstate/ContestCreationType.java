package com.app.dream11.chat.matchpicker.flowstate;

/**
 * Where a contest is created from: a private contest of its own, or a group's or a DM's chat.
 */
public enum ContestCreationType {
    PRIVATE_CONTEST,
    GROUP_CHAT,
    DM_CHAT
}
