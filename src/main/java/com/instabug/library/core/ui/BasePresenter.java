package com.instabug.library.core.ui;

import java.lang.ref.WeakReference;

/** A presenter of the SDK's screens: it holds its view weakly. */
public abstract class BasePresenter<V> {
    protected final WeakReference<V> view;

    public BasePresenter(V view) {
        this.view = new WeakReference<>(view);
    }

    /** The screen is gone. */
    public void onDestroy() {
    }
}
