package unnamed;

import android.os.Bundle;

import app.AuthCallback;

import com.amazon.identity.auth.device.AuthError;

import java.util.concurrent.CountDownLatch;

/**
 * An Amazon sign-in call's callback that also answers its result when it ends (app/BundleAuthCallback
 * extends it): each outcome is kept in the result bundle under BundleKeys.Entry.FUTURE, releases the
 * waiting getResult and goes on to the callback it wraps.
 */
public abstract class AuthCallbackBase implements AuthCallback {
    public enum Outcome {
        SUCCESS,
        ERROR,
        CANCEL
    }

    protected final AuthCallback callback;
    protected final CountDownLatch latch = new CountDownLatch(1);
    private Bundle result;

    protected AuthCallbackBase(AuthCallback callback) {
        this.callback = callback;
    }

    /** Waits for the call to end, then gives its result bundle. */
    public Bundle getResult() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        result = bundle;
        result.putSerializable(BundleKeys.Entry.FUTURE.key, Outcome.SUCCESS);
        latch.countDown();
        callback.onSuccess(bundle);
    }

    @Override
    public void onError(AuthError error) {
        result = new Bundle();
        result.putSerializable(BundleKeys.Entry.FUTURE.key, Outcome.ERROR);
        latch.countDown();
        callback.onError(error);
    }

    @Override
    public void handleSuccess(Object result) {
        onSuccess((Bundle) result);
    }

    @Override
    public void handleError(Object error) {
        onError((AuthError) error);
    }
}
