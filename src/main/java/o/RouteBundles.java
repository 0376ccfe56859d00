/*
 * Packs a route request's name and params into an Android Bundle under fixed keys.
 */
package o;

import android.os.Bundle;

public final class RouteBundles {
    public static final Bundle toBundle(ReactRouteRequest route) {
        // A null route yields an empty Bundle rather than null.
        if (route == null) {
            return new Bundle();
        }
        Bundle bundle = new Bundle();
        bundle.putString("route", route.getName());
        bundle.putBundle("params", route.getParams());
        return bundle;
    }
}
