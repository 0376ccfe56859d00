package o;

import android.content.Context;

/** A status kept under a key (o/StatusKeyContext); the two last arguments are the defaulted mode and its mask. */
public class StatusKeyBase {
    protected final Context context;
    protected final String statusKey;

    public StatusKeyBase(Context context, String statusKey, int mode, int defaultsMask) {
        this.context = context;
        this.statusKey = statusKey;
    }
}
