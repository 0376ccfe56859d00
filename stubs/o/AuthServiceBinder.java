// Stand-in for Login with Amazon's binding to its authorization service (the sign-in SDK is not
// served, and no such service runs here).
package o;

import android.content.Context;

/**
 * A bind finds no service, so o/TokenFetcher gets none.
 */
public class AuthServiceBinder {
    public AuthService bind(Context context, boolean lastAttempt) {
        return null;
    }

    public static void release(Context context) {
    }
}
