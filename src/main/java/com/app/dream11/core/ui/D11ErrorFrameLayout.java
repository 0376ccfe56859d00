package com.app.dream11.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import o.ErrorHandler;
import o.ErrorResult;

/**
 * The frame a screen shows its content or its error in.
 */
public class D11ErrorFrameLayout extends FrameLayout {
    public D11ErrorFrameLayout(Context context) {
        super(context);
    }

    public D11ErrorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View rootViewForSnackbar;

    /** The view whose bar shows this frame's errors (the screen's root). */
    public void setRootViewForSnackbar(View rootView) {
        this.rootViewForSnackbar = rootView;
    }

    /** Shows the error's message in the bar of the root view; a null error shows nothing. */
    public void setErrorResponse(ErrorResult errorResult) {
        if (errorResult != null) {
            ErrorHandler.getInstance().showError(rootViewForSnackbar != null ? rootViewForSnackbar : this, errorResult);
        }
    }

    /** Shows the frame's content. */
    public void showContent() {
        setVisibility(VISIBLE);
    }
}
