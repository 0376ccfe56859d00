package o;

import android.content.Intent;

/**
 * Receives either a keyed result with its code and intent, or a cancellation.
 */
public interface ResultCallback {
    public void onResult(String key, int resultCode, Intent data);

    public void onCancel();

    /** Lets go of what the callback holds once its screen goes; nothing by default. */
    default void release() {}
}
