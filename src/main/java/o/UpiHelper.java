/*
 * Static entry points for UPI payments through the AlraLin SDK. Each method null-checks its
 * required arguments with Intrinsics, then either starts UPIOptionListActivity or hands off to
 * AlraLin.getUpi(). Results reach the caller through a ResponseListener or, for openUpiOptions,
 * through the activity's onActivityResult under the given requestCode. The class keeps no state of
 * its own.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.upi.UPIOptionListActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static facade over the AlraLin UPI entry points. Each method checks its required arguments and
 * then delegates.
 */
public final class UpiHelper {

    /**
     * The methods are all static and the class has no other fields, so this instance carries no
     * state.
     */
    public static final UpiHelper INSTANCE = new UpiHelper();

    /**
     * Private constructor keeps INSTANCE the only object of this class.
     */
    private UpiHelper() {}

// MARK: Public methods

    public static final void openUpiOptions(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");

        Intent intent = UPIOptionListActivity.Companion.newIntent(activity, base64Request, checksum);
        // The option list's result comes back to this activity's onActivityResult tagged with
        // requestCode, so callers should choose a code distinct from their other requests.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void checkUpiAvailability(UPI upi, String base64Request, String checksum, ResponseListener<UpiAvailability> responseListener) {
        Intrinsics.checkNotNullParameter(upi, "upi");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");

        // Unlike the payment methods, base64Request and checksum may be null here; each null is
        // replaced by an empty string before the SDK call, so a null checksum reaches
        // shouldShowUpiSDK as "".
        AlraLin.getUpi().shouldShowUpiSDK(upi, base64Request == null ? "" : base64Request, checksum == null ? "" : checksum, responseListener);
    }

    /**
     * packageNames and requestCode are passed through as given; this method puts no null check on
     * packageNames.
     */
    public static void payWithGPay(Activity activity, String base64Request, String checksum, List<String> packageNames, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");

        AlraLin.getUpi().payWithGPay(activity, base64Request, checksum, packageNames, requestCode);
    }

    public static void payWithPhonePe(Activity activity, String base64Request, String checksum, List<String> packageNames, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");

        AlraLin.getUpi().payWithPhonePe(activity, base64Request, checksum, packageNames, requestCode);
    }

    public static void fetchUpiApps(Context context, ResponseListener<UpiAppsResponse> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Takes a plain Context and no requestCode, since the app list is delivered through
        // listener rather than an activity result.
        AlraLin.getUpi().getDeviceUpiApps(context, listener);
    }

    public static void payWithVpa(Activity activity, String base64Request, String checksum, String vpa, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // Only nullness of vpa is checked here; its format is left to payWithVPA.
        Intrinsics.checkNotNullParameter(vpa, "vpa");

        AlraLin.getUpi().payWithVPA(activity, base64Request, checksum, vpa, requestCode);
    }

    public static void payWithUpiApp(Activity activity, String base64Request, String checksum, String upiAppName, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(upiAppName, "upiAppName");

        // The app is selected by the name in upiAppName, which must be non-null but is otherwise
        // passed through as given.
        AlraLin.getUpi().payWithUpiIntentAppName(activity, base64Request, checksum, upiAppName, requestCode);
    }
}
