package o

import android.os.Bundle

/**
 * Puts a launch of the home activity into its extras: the "route" that it hosts, and the params
 * that the React screen starts with.
 */
object LaunchDataBundles {
    @JvmStatic
    fun toBundle(data: HomeLaunchData): Bundle {
        val bundle = Bundle()
        data.params?.forEach { (key, value) -> bundle.putSerializable(key, value) }
        bundle.putString("route", data.route)
        return bundle
    }
}
