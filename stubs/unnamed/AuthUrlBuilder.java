// Stand-in for Login with Amazon's authorization URL (the sign-in SDK is not served).
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

/**
 * There is no
 * sign-in service to send the user to, so it refuses.
 */
public final class AuthUrlBuilder {
    private AuthUrlBuilder() {
    }

    public static String buildUrl(Context context, String packageName, String clientId, String[] scopes, String requestId,
            boolean interactive, boolean sandbox, Bundle options, AuthConfig config) throws AuthError {
        throw new AuthError("Amazon sign-in is not available", null, AuthError.ERROR_TYPE.ERROR_UNKNOWN);
    }
}
