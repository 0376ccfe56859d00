/*
 * Connects Android code to React Native: one helper launches a named React route with parameters,
 * and the other finds the running React context.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.garmeza.feature.react.ReactRoute;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import kotlin.jvm.internal.Intrinsics;

public final class ReactRouteNavigator
{
    public static final void startReactRoute(final Activity activity, final ReactRoute reactRoute, final Bundle bundle) {
        Intrinsics.checkNotNull((Object)activity, "<this>");
        Intrinsics.checkNotNull((Object)reactRoute, "route");
        Intrinsics.checkNotNull((Object)bundle, "params");
        // Only the route's name() and the bundle are packed into the request handed to
        // ReactRouteLauncher.
        ReactRouteLauncher.launch(activity, new ReactRouteRequest(reactRoute.name(), bundle));
    }
    
    public static final ReactContext getReactContext(final Context context) {
        Intrinsics.checkNotNull((Object)context, "<this>");
        final Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return null;
        }
        Object o;
        // The result is null when there is no application context or the application is not a
        // ReactApplication; otherwise the React host's instance manager supplies its current
        // context.
        if (applicationContext instanceof ReactApplication) {
            o = applicationContext;
        }
        else {
            o = null;
        }
        final ReactApplication reactApplication = (ReactApplication)o;
        if (reactApplication == null) {
            return null;
        }
        return reactApplication.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }
}
