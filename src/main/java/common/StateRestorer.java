package common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Prepares a recreated activity's saved state before the framework reads it: the app's own
 * classes in the bundle are loaded with the activity's class loader.
 */
public final class StateRestorer {
    private StateRestorer() {
    }

    public static void restore(Activity activity, Bundle savedInstanceState) {
        savedInstanceState.setClassLoader(activity.getClassLoader());
    }
}
