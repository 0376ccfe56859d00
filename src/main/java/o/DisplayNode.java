/*
 * Declares charge, which takes an activity, two strings, an int and an optional string list,
 * together with a helper that fills in a default for the list.
 */
package o;

import android.app.Activity;

import java.util.ArrayList;

public interface DisplayNode extends ResultCallback {

    final class DefaultImpls {
        /**
         * Bit 16 of i2 marks the list as defaulted, so i2 = 16 passes null and i2 = 0 passes
         * arrayList. A non-null obj always throws.
         */
        public static void chargeWithDefaults(DisplayNode node, Activity activity, String resId, String str, int i, ArrayList arrayList, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: charge");
            } else if ((i2 & 16) != 0) {
                node.charge(activity, resId, str, i, null);
            } else {
                node.charge(activity, resId, str, i, arrayList);
            }
        }
    }

    void charge(Activity activity, String str, String str2, int i, ArrayList<String> arrayList);
}
