package com.app.dream11.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bubble of a chat message with an image (the image's comment and its time), a vertical
 * LinearLayout; the message bindings show or hide it.
 */
public class ChatBubbleLayout extends LinearLayout {
    public ChatBubbleLayout(Context context) {
        this(context, null);
    }

    public ChatBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
