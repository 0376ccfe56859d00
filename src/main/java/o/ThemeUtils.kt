package o

import android.app.Activity
import com.app.dream11Pro.R

/** The themes an activity takes before its views are made. */
object ThemeUtils {
    /** The app's theme with the splash screen as the window's background. */
    @JvmStatic
    fun setSplashTheme(activity: Activity) {
        activity.setTheme(R.style.SplashTheme)
    }

    /** With recreate, an activity already shown is made again in the new theme. */
    @JvmStatic
    fun onActivityCreateSetTheme(activity: Activity, theme: Int, recreate: Boolean) {
        activity.setTheme(theme)
        if (recreate) {
            activity.recreate()
        }
    }
}
