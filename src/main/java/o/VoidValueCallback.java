package o;

import android.webkit.ValueCallback;

/**
 * Ignores the received value and only signals ValueCallbackHandler.
 */
public final class VoidValueCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        ValueCallbackHandler.onValueReceived();
    }
}
