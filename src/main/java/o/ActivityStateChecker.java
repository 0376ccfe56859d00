/*
 * Reports whether a fragment, context or activity is still usable, with every check ending in
 * isActivityAlive. A null argument and a context that is not an Activity both count as alive.
 */
package o;

import android.app.Activity;
import android.content.Context;

public class ActivityStateChecker {
    public static boolean isFragmentAlive(androidx.fragment.app.Fragment fragment) {
        if (fragment == null) {
            return true;
        }
        return isActivityAlive(fragment.getActivity());
    }

    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return true;
        }
        if (!(context instanceof Activity)) {
            return true;
        }
        return isActivityAlive((Activity) context);
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return true;
        }
        // Both flags are checked because an activity can be finishing before it is destroyed.
        return !activity.isDestroyed() && !activity.isFinishing();
    }
}
