package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the Activity behind a context that wraps it.
 */
public final class ContextUnwrapper {
    private ContextUnwrapper() {
    }

    /**
     * Follows the wrapper chain to the first Activity; null when the chain ends without one.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
