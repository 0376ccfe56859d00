/*
 * On task failure, logs one fixed warning through the shared CrashlyticsLogger; the exception
 * itself is not used.
 */
package o;

import com.google.android.gms.tasks.OnFailureListener;

public class BreadcrumbsErrorCallback implements OnFailureListener {
    @Override
    public void onFailure(Exception reason) {
        CrashlyticsLogger.getInstance().warn("Could not register handler for breadcrumbs events.");
    }
}
