/*
 * Checks through ContextCompat whether the activity holds a permission, logs the permission name
 * with the result, and returns that result.
 */
package o;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    public static boolean isGranted(Activity activity, String permission) {
        boolean isGranted =
                ContextCompat.checkSelfPermission(activity, permission)
                        == PackageManager.PERMISSION_GRANTED;

        AppLog.log("PermissionUtils", String.format("permission status {%s : %s}", permission, isGranted));

        return isGranted;
    }
}
