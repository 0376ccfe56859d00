package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Singleton that calls ForegroundHandler.onForeground when the app comes back after its last
 * started activity has been stopped. It fires either on resume while connected or on a network
 * change to validated wifi while an activity is started.
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks, NetworkObserver.Listener {
    private static ForegroundTracker instance;
    private Application application = null;
    // Set when the last started activity has been stopped; cleared when onForeground is called.
    private boolean stopped = false;
    // Activities started and not yet stopped.
    private int started = 0;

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
                // stopped is cleared here, so only the first resume after a stop triggers
                // onForeground.
                if (this.stopped) {
                    this.stopped = false;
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
        this.started++;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        // The count goes no lower than none, so an activity started before the tracker was made
        // still counts as the last one when it stops.
        this.started = Math.max(this.started - 1, 0);
        if (this.started == 0) {
            this.stopped = true;
        }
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
                if (this.started > 0 && NetworkMonitor.isValidatedWifi()) {
                    if (this.stopped) {
                        this.stopped = false;
                        ForegroundHandler.onForeground();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
