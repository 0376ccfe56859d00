package o;

import android.webkit.ValueCallback;

/**
 * Ignores the received value and only signals SettingsManager (the logout's cookie removal).
 */
public final class VoidValueCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        SettingsManager.onCookiesRemoved();
    }
}
