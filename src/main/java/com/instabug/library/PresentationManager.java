package com.instabug.library;

import android.os.Handler;
import android.os.Looper;

/** Shows the SDK's screens, on the main thread, in the order asked. */
public final class PresentationManager {
    private static final PresentationManager INSTANCE = new PresentationManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static PresentationManager getInstance() {
        return INSTANCE;
    }

    public void show(Runnable presentation) {
        main.post(presentation);
    }
}
