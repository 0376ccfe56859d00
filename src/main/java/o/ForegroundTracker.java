package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Singleton that calls ForegroundHandler.onForeground when the app comes back after any activity
 * has been stopped. It fires either on resume while connected or on a network change to validated
 * wifi.
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks, NetworkObserver.Listener {
    private static ForegroundTracker instance;
    private Application application = null;
    // Set once any activity has been stopped; never cleared.
    private boolean stopped = false;

    private ForegroundTracker(Context context) {
        this.application = (Application) context.getApplicationContext();
        this.application.registerActivityLifecycleCallbacks(this);
        NetworkMonitor.addListener(this);
    }

    /**
     * This getter is lazy and not synchronized. Construction registers the lifecycle and network
     * listeners, and it reads ContextHolder, so that must already hold a context.
     */
    public static ForegroundTracker getInstance() {
        if (instance == null) {
            instance = new ForegroundTracker(ContextHolder.get());
        }
        return instance;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        try {
            if (NetworkMonitor.isConnected()) {
                // Since stopped is never reset, every later resume while connected triggers
                // onForeground, not only the first one after a stop.
                if (this.stopped) {
                    ForegroundHandler.onForeground();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        this.stopped = true;
    }

    /**
     * Removes both registrations made in the constructor and clears the singleton, so the next
     * getInstance builds and registers a new one.
     */
    public void destroy() {
        NetworkMonitor.removeListener(this);
        this.application.unregisterActivityLifecycleCallbacks(this);
        this.application = null;
        instance = null;
    }

    @Override // o.NetworkObserver.Listener
    public void onEvent(NetworkObserver.Event observable) {
        // Only Changed events are handled; other event types are ignored.
        if (observable instanceof NetworkObserver.Event.Changed) {
            try {
                if (NetworkMonitor.isValidatedWifi()) {
                    if (this.stopped) {
                        ForegroundHandler.onForeground();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
