/*
 * Runs a service-backed fetch with retries. Each pass binds an AuthService (four passes, i from 0
 * to 3, the last flagged as final) and calls the subclass's fetchFromService on the first non-null
 * service. The binding is released after that call whether it succeeds or throws AuthError. An
 * AuthError propagates at once, while a RemoteException is logged, released and followed by
 * another pass.
 */
package o;

import android.content.Context;
import android.os.RemoteException;

import com.amazon.identity.auth.device.AuthError;

public abstract class TokenFetcher<Result> {
    private static final String TAG = "ci";

    protected abstract Result fetchFromService(Context context, AuthService service) throws AuthError, RemoteException;

    public final Result fetch(Context context, AuthServiceBinder bindHelper) throws AuthError {
        Result result = null;
        RemoteException remoteException = null;
        for (int i = 0; i <= 3; i++) {
            boolean lastAttempt = i == 3;
            try {
                AuthService service = bindHelper.bind(context, lastAttempt);
                if (service != null) {
                    try {
                        result = fetchFromService(context, service);
                    } catch (AuthError e) {
                        AuthServiceBinder.release(context);
                        throw e;
                    }
                    AuthServiceBinder.release(context);
                    return result;
                }
            } catch (RemoteException e) {
                remoteException = e;
                AuthLog.error(TAG, "RemoteException", remoteException);
                AuthServiceBinder.release(context);
            }
        }
        // Only a recorded RemoteException becomes a Service Failure AuthError; if every bind
        // returned null without one, the method returns null.
        if (result == null && remoteException != null) {
            throw new AuthError("Service Failure", remoteException, AuthError.ERROR_TYPE.ERROR_THREAD);
        }
        return result;
    }
}
