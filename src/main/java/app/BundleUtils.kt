package app

import android.os.Bundle

/** Puts an event's properties into a Bundle, each value under its own type (others as text). */
object BundleUtils {
    @JvmStatic
    fun toBundle(properties: Map<String, Any?>?, bundle: Bundle): Bundle? {
        if (properties == null) return null
        for ((key, value) in properties) {
            when (value) {
                null -> bundle.putString(key, null)
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    /** A number as a user property's text: no exponent, no trailing zeros (5.0 is "5"). */
    @JvmStatic
    fun formatNumber(number: Number): String = java.math.BigDecimal(number.toString()).stripTrailingZeros().toPlainString()
}
