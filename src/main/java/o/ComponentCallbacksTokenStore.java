/*
 * Receives Android component callbacks but ignores configuration changes and trim requests; a
 * low-memory callback becomes a trim call at level 20.
 */
package o;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

final class ComponentCallbacksTokenStore implements TokenStore, ComponentCallbacks2 {
    @Override // android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override // android.content.ComponentCallbacks2
    public void onTrimMemory(int i) {
    }

    @Override // android.content.ComponentCallbacks
    public void onLowMemory() {
        onTrimMemory(20);
    }
}
