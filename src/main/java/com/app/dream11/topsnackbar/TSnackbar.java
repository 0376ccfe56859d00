package com.app.dream11.topsnackbar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * A snack bar shown at the top of the screen, with a title above its message.
 */
public final class TSnackbar {
    private final Snackbar snackbar;

    private TSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** An empty title leaves only the message. */
    public static TSnackbar make(View view, String title, String message, int duration) {
        String text = title == null || title.isEmpty() ? message : title + "\n" + message;
        Snackbar snackbar = Snackbar.make(view, text == null ? "" : text, duration);
        View bar = snackbar.getView();
        if (bar.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bar.getLayoutParams();
            params.gravity = android.view.Gravity.TOP;
            bar.setLayoutParams(params);
        }
        return new TSnackbar(snackbar);
    }

    public TSnackbar setBackgroundColor(int color) {
        snackbar.getView().setBackgroundColor(color);
        return this;
    }

    /** Slides in from the top edge. */
    public TSnackbar setAnimated() {
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        return this;
    }

    /** The payment SDK's style: white text, with room for the title and message lines. */
    public TSnackbar applyStyle() {
        TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (text != null) {
            text.setTextColor(android.graphics.Color.WHITE);
            text.setMaxLines(4);
        }
        return this;
    }

    /** Material's animation modes (0 slides in). */
    public TSnackbar setAnimationMode(int mode) {
        snackbar.setAnimationMode(mode);
        return this;
    }

    public TSnackbar setDuration(int duration) {
        snackbar.setDuration(duration);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
