package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

import o.Preconditions;

public interface IMessageViewTouchListener {

    /**
     * The default only checks the event; override it to react to single clicks.
     */
    default void onMessageSingleClicked(final MotionEvent event) {
        Preconditions.checkParameter(event, "event");
    }

    void onMessageDoubleTapped(final MotionEvent event);

    void onMessageLongPressed(final MotionEvent event);

}
