package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

/**
 * A listener of Amazon sign-in's outcome (o/AuthCallbackLogger implements it): success, cancel or
 * error, and success and error untyped.
 */
public interface AuthResultListener {
    void onSuccess(Bundle bundle);

    void onCancel(Bundle bundle);

    void onError(AuthError error);

    void onSuccess(Object result);

    void onError(Object error);
}
