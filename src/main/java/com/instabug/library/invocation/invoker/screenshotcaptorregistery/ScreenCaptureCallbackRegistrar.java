/*
 * Registers and unregisters one screen-capture callback on activities, gated by a shared static
 * checker. The checker needs BuildFieldsProvider to report version 34 or above, and the
 * DETECT_SCREEN_CAPTURE permission to be granted. Registration delivers callback events on the
 * main executor from PoolProvider. When the check fails, both calls do nothing.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.app.Activity;
import android.app.Activity.ScreenCaptureCallback;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.instabug.library.BuildFieldsProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenCaptureCallbackRegistrar implements ScreenCaptureLifecycleListener {

    /**
     * The same instance is passed to register and unregister, so the platform can match the pair.
     */
    private final ScreenCaptureCallback callback;

    public ScreenCaptureCallbackRegistrar(ScreenCaptureCallback ibgRegistryScreenCaptureCallback) {
        Intrinsics.checkNotNullParameter(ibgRegistryScreenCaptureCallback, "ibgRegistryScreenCaptureCallback");
        callback = ibgRegistryScreenCaptureCallback;
    }

    @Override
    public void unregisterCallback(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Unregistering repeats the same check, so it acts only under the conditions that
        // registering did.
        if (permissionChecker.hasScreenCapturePermission(activity)) {
            activity.unregisterScreenCaptureCallback(callback);
        }
    }

    @Override
    public void registerCallback(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (permissionChecker.hasScreenCapturePermission(activity)) {
            Executor mainExecutor = PoolProvider.getInstance().getMainExecutor();
            // Throws if the pool hands back a null main executor.
            Intrinsics.checkNotNullExpressionValue(mainExecutor, "getInstance().mainExecutor");
            activity.registerScreenCaptureCallback(mainExecutor, callback);
        }
    }

    /**
     * This checker holds no state, so all registrars share one instance.
     */
    public static final ScreenCapturePermissionChecker permissionChecker = new ScreenCapturePermissionChecker(null);

    public static final class ScreenCapturePermissionChecker {

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public ScreenCapturePermissionChecker(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private ScreenCapturePermissionChecker() {
        }

        public final boolean hasScreenCapturePermission(Context context) {
            // A null context, or a version below 34, returns false without logging; a warning is
            // logged only when the version check passes but the permission is denied.
            if (BuildFieldsProvider.INSTANCE.isAtleastVersion34OrAbove() && (context != null)) {
                boolean granted = (ContextCompat.checkSelfPermission(context, "android.permission.DETECT_SCREEN_CAPTURE") == PackageManager.PERMISSION_GRANTED);
                if (granted) {
                    return true;
                } else {
                    InstabugSDKLogger.w("IBG-Core", "DETECT_SCREEN_CAPTURE permission is not granted");
                }
            }
            return false;
        }
    }
}
