/*
 * Touch callbacks for a message view, each given the raw MotionEvent.
 */
package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public interface IMessageViewTouchListener {

    /**
     * Overriding is optional; the default only rejects a null event.
     */
    default void onMessageSingleClicked(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    void onMessageDoubleTapped(final MotionEvent event);

    void onMessageLongPressed(final MotionEvent event);

}
