package com.app.dream11.chat.models

import android.view.MotionEvent

/** The touch that long-pressed a message and where the reaction picker aligns to it. */
data class ReactionViewPositionData(val motionEvent: MotionEvent, val alignment: ChatReactionAlignment)
