package app;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

/**
 * Amazon sign-in's callback as app/BundleAuthCallback takes and implements it: success, cancel or
 * error, and success and error untyped.
 */
public interface AuthCallback {
    void onSuccess(Bundle bundle);

    void onCancel(Bundle bundle);

    void onError(AuthError error);

    void handleSuccess(Object result);

    void handleError(Object error);
}
