package o;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

/** Once the web views' cookies are removed at logout, the removal is written to disk. */
final class CookieRemovalCallback implements ValueCallback<Boolean> {
    @Override
    public void onReceiveValue(Boolean removed) {
        CookieManager.getInstance().flush();
    }
}
