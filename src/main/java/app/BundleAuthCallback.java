/*
 * Collects an auth result as a Bundle through the base class and forwards it to a callback. The
 * listener constructor wraps the listener in a ListenerForwarder, and the no-argument constructor
 * passes a null listener. Cancellation is handled here. The bundle is kept and marked with the
 * cancel outcome, the inherited latch is counted down, and only then is the callback told. After
 * that, getResult returns the kept bundle.
 */
package app;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

import unnamed.AuthCallbackBase;
import unnamed.BundleKeys;

public class BundleAuthCallback extends AuthCallbackBase implements AuthCallback {
    private static final String TAG = "bx";
    /**
     * Set only by onCancel; while it is null, getResult defers to the base class.
     */
    private Bundle result;

    public BundleAuthCallback() {
        this((AuthResponseListener) null);
    }

    // Forwards success and error to an optional listener; cancel is only logged.
    private static class ListenerForwarder implements AuthCallback {
        final AuthResponseListener callback;

        @Override
        public void onCancel(Bundle bundle) {
            AuthLogger.log(BundleAuthCallback.TAG, "onCancel called in for APIListener");
        }

        ListenerForwarder(AuthResponseListener listener) {
            this.callback = listener;
        }

        @Override
        public void onError(AuthError authError) {
            AuthResponseListener listener = this.callback;
            if (listener != null) {
                listener.onError(authError);
            }
        }

        @Override
        public void onSuccess(Bundle bundle) {
            AuthResponseListener listener = this.callback;
            if (listener != null) {
                listener.onSuccess(bundle);
            }
        }

        @Override
        public void handleSuccess(Object obj) {
            onSuccess((Bundle) obj);
        }

        @Override
        public void handleError(Object obj) {
            onError((AuthError) obj);
        }
    }

    public BundleAuthCallback(AuthResponseListener listener) {
        super(new ListenerForwarder(listener));
    }

    /**
     * Uses the given callback directly, with no forwarder, so its onCancel is called as well.
     */
    public BundleAuthCallback(AuthCallback authCallback) {
        super(authCallback);
    }

    /**
     * A cancelled result takes priority over whatever the base class holds.
     */
    @Override
    public Bundle getResult() {
        Bundle bundle = this.result;
        if (bundle != null) {
            return bundle;
        }
        return super.getResult();
    }

    /**
     * The bundle must be non-null because the outcome is written into it. The latch is released
     * before the callback runs, so a waiter can already see the CANCEL outcome.
     */
    @Override
    public void onCancel(Bundle bundle) {
        this.result = bundle;
        this.result.putSerializable(BundleKeys.Entry.FUTURE.key, AuthCallbackBase.Outcome.CANCEL);
        this.latch.countDown();
        this.callback.onCancel(this.result);
    }
}
