// Stand-in for the stories SDK's story screen footer (the SDK is not served, and its core is not in
// this project).
package com.fentavio.storyly.storylypresenter.storylyfooter;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The story screen's footer, as its click listeners
 * (o/FooterClickListener, o/StorylyFooterClickListener) call it: a click on one of its items is
 * handed to the footer with that item. Nothing in the app creates one.
 */
public abstract class a extends FrameLayout {
    public a(Context context) {
        super(context);
    }

    /** Told that the given item of the footer was clicked. */
    protected abstract void onItemClick(valueOf item);

    /** Told that the given item's action was clicked. */
    protected abstract void onActionClick(valueOf item);

    /** An item of the footer (a button with its action). */
    public abstract static class valueOf {
        public static void Instrument(valueOf item, a footer) {
            footer.onItemClick(item);
        }

        public static void valueOf(valueOf item, a footer) {
            footer.onActionClick(item);
        }
    }
}
