package com.alralin.ui

/** How the message sheet (ActionBottomSheet) ends: SINGLE_ACTION has one button that closes it. */
enum class ActionMode {
    SINGLE_ACTION
}
