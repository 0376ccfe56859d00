/*
 * Callback for one auth request: progress and success receive Bundles, and a failure receives an
 * AuthError.
 */
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

public interface AuthCallback extends ResultListener<Bundle, Bundle, AuthError>, ListenerBase {
    void onProgress(Bundle result);

    @Override
    void onError(AuthError error);

    @Override
    void onSuccess(Bundle result);

}
