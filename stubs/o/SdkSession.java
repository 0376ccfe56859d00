/*
 * Stand-in for the in-app survey SDK's session (the SDK's core is not in the tree and not served), under the names
 * o/ActivityTracker and o/BackPressedCallback call: the activity on screen, its context, and the overlay the SDK shows
 * over it (none: this stand-in never shows one).
 */
package o;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public final class SdkSession {
    private static final SdkSession INSTANCE = new SdkSession();
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    /** The SDK's overlay over the current screen. */
    public interface Overlay {
        boolean isShowing();

        void dismiss(Context context, Object response, Object question, Object answer, Object extra, boolean closed, boolean completed);
    }

    public Overlay overlay;

    private SdkSession() {
    }

    public static SdkSession getInstance() {
        return INSTANCE;
    }

    public static void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }

    public static Context getContext() {
        return activity.get();
    }
}
