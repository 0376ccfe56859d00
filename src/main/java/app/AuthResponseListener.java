package app;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

/** The caller's listener of an Amazon sign-in call (app/BundleAuthCallback hands it success or error). */
public interface AuthResponseListener {
    void onSuccess(Bundle bundle);

    void onError(AuthError error);
}
