// Stand-in for Login with Amazon's reading of an authorization response (the sign-in SDK is not served).
package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.AuthError;

/**
 * It grants nothing, so the callback hears an error.
 */
public final class AuthResponseParser {
    private AuthResponseParser() {
    }

    public static void parse(Context context, Uri uri, String[] scopes, boolean hasRequest, AuthCallback callback) {
        callback.onError(new AuthError("Amazon sign-in is not available", null, AuthError.ERROR_TYPE.ERROR_UNKNOWN));
    }
}
