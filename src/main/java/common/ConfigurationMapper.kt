/*
 * Flattens an Android Configuration into Serializable values: font scale, orientation, dark mode,
 * first locale tag and screen size in dp. A null configuration gives a null map, not an empty one.
 */
package common

import android.content.res.Configuration
import java.io.Serializable

/**
 * Turns a configuration into the map that React Native gets with CONFIGURATION_CHANGE.
 */
class ConfigurationMapper {
    companion object {
        fun toMap(configuration: Configuration?): HashMap<String, Serializable>? {
            if (configuration == null) return null
            // An empty locale list yields "" instead of failing on index 0.
            val locale = if (configuration.locales.isEmpty) null else configuration.locales[0]
            // Any orientation other than landscape, undefined included, reads as "portrait".
            return hashMapOf(
                "fontScale" to configuration.fontScale,
                "orientation" to if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait",
                "isDarkMode" to ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES),
                "locale" to (locale?.toLanguageTag() ?: ""),
                "screenWidthDp" to configuration.screenWidthDp,
                "screenHeightDp" to configuration.screenHeightDp
            )
        }
    }
}
