package o;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app holds a permission (o/ConnectivityInfo asks before each lookup); none before the application is made. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasPermission(String permission) {
        Context context = ContextProvider.getContext();
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
