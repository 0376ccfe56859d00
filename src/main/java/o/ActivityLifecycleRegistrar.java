package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;

/**
 * Forwards activity lifecycle events to {@link CleverTapAPI}. The callbacks are registered at most once.
 */
public final class ActivityLifecycleRegistrar {
    /**
     * Set once under the class lock and never reset, so every later call only logs that
     * registration already happened.
     */
    public static boolean registered = false;

    /**
     * Registers the lifecycle callbacks on the given application.
     *
     * @param application The current application.
     * @param accountId   (Optional) The CleverTap account identifier passed on with the callbacks.
     */
    public static synchronized void register(final Application application, final String accountId) {
        // A null application still reports registration finished but leaves registered false, so a
        // later call with a real application can still register.
        if (application == null) {
            LifecycleLog.registrationFinished();
            return;
        }
        if (!registered) {
            // Flipped before the callbacks are added; the method is synchronized, so two threads
            // can never both register.
            registered = true;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // accountId is captured from the first successful call only; ids passed to
                    // later calls are ignored.
                    if (accountId != null) {
                        CleverTapAPI.onActivityCreated(activity, accountId);
                    } else {
                        CleverTapAPI.onActivityCreated(activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (accountId != null) {
                        CleverTapAPI.onActivityResumed(activity, accountId);
                    } else {
                        CleverTapAPI.onActivityResumed(activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // Pause is forwarded without an account id, unlike create and resume.
                    CleverTapAPI.onActivityPaused();
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
            LifecycleLog.registrationFinished();
        } else {
            LifecycleLog.alreadyRegistered();
        }
    }

    /**
     * Registers the lifecycle callbacks on the given application without an account identifier.
     *
     * @param application The current application.
     */
    public static synchronized void register(final Application application) {
        // Same class lock as the two-argument overload; Java locks are reentrant, so nesting is
        // fine.
        register(application, null);
    }
}
