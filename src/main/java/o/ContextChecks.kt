package o

import android.content.Context
import android.net.ConnectivityManager

/** Whether events can go out now: true while the device has a connected (or connecting) network. */
object ContextChecks {
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnectedOrConnecting == true
    }
}
