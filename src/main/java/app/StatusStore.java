package app;

import android.content.Context;

/** A status kept under a key (app/DefaultStatusStore); the two last arguments are the defaulted mode and its mask. */
public class StatusStore {
    protected final Context context;
    protected final String statusKey;

    public StatusStore(Context context, String statusKey, int mode, int defaultsMask) {
        this.context = context;
        this.statusKey = statusKey;
    }
}
