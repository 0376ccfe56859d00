package o

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells when the app comes to the foreground (its first started activity) and goes to the
 * background (its last one stopped), counting the started activities where the implementer keeps
 * them.
 */
interface ForegroundBackgroundCallbacks : Application.ActivityLifecycleCallbacks {
    fun getActivityCount(): Int

    fun setActivityCount(i: Int)

    fun onApplicationInForeground()

    fun onApplicationInBackground()

    override fun onActivityStarted(activity: Activity) {
        setActivityCount(getActivityCount() + 1)
        if (getActivityCount() == 1) onApplicationInForeground()
    }

    override fun onActivityStopped(activity: Activity) {
        setActivityCount(getActivityCount() - 1)
        if (getActivityCount() == 0) onApplicationInBackground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
