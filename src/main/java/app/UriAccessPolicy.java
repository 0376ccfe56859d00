package app;

import android.content.Context;
import android.content.res.Resources;

import java.net.URI;

/**
 * Which hosts the app's network metrics may name: those of the app's array resource
 * "firebase_performance_whitelisted_domains" (a host or any of its subdomains), or every host when the app has none.
 */
final class UriAccessPolicy {
    private UriAccessPolicy() {
    }

    static boolean isAllowed(URI uri, Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("firebase_performance_whitelisted_domains", "array", context.getPackageName());
        if (id == 0) {
            return true;
        }
        String host = uri.getHost();
        if (host == null) {
            return true;
        }
        for (String domain : resources.getStringArray(id)) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
