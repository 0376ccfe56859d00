/*
 * Forwards every activity result received through the React Native bridge to one Facebook
 * CallbackManager, which getResultHandler exposes so callers can register callbacks that receive
 * those results.
 */
package o;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.react.bridge.BaseActivityEventListener;

public class ActivityResultListener extends BaseActivityEventListener {
    private CallbackManager resultHandler = CallbackManager.Factory.create();

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode,
                                 Intent intent) {
        resultHandler.onActivityResult(requestCode, resultCode, intent);
    }

    public CallbackManager getResultHandler() {
        return resultHandler;
    }
}
