package common

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import java.io.File

/** What the user's log records about the device: app, OS, network and power state. */
class DeviceUtils private constructor(private val context: Context) {

    fun getAppVersionName(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    fun getDeviceVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getOsName(): String = "Android"

    /** True when an su binary is found in one of the usual places. */
    fun getRootedStatus(): Boolean = SU_PATHS.any { File(it).exists() }

    fun getCarrierName(): String = telephony()?.simOperatorName ?: ""

    fun getOperatorName(): String = telephony()?.networkOperatorName ?: ""

    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    fun getModel(): String = Build.MODEL ?: ""

    /** The data saver state: ConnectivityManager's RESTRICT_BACKGROUND_STATUS value, 0 when unknown. */
    fun getDataSaverMode(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) connectivity()?.restrictBackgroundStatus ?: 0 else 0

    fun isPowerSaveMode(): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode ?: false

    /** The active network's bandwidth in kbps: [down, up]; zeros when offline. */
    fun getNetworkSpeed(): IntArray {
        val capabilities = activeCapabilities() ?: return intArrayOf(0, 0)
        return intArrayOf(capabilities.linkDownstreamBandwidthKbps, capabilities.linkUpstreamBandwidthKbps)
    }

    /** The Wi-Fi link: [speed in Mbps, signal level out of 5]; zeros when not on Wi-Fi. */
    @SuppressLint("MissingPermission")
    fun getWifiInfo(): IntArray {
        if (!isConnectedWifi()) return intArrayOf(0, 0)
        val info = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo
            ?: return intArrayOf(0, 0)
        return intArrayOf(info.linkSpeed, WifiManager.calculateSignalLevel(info.rssi, 5))
    }

    fun isConnectedWifi(): Boolean =
        activeCapabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false

    private fun telephony(): TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    private fun connectivity(): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun activeCapabilities(): NetworkCapabilities? = try {
        connectivity()?.let { it.getNetworkCapabilities(it.activeNetwork) }
    } catch (e: SecurityException) {
        null
    }

    companion object {
        private val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

        @JvmStatic
        fun fromContext(context: Context): DeviceUtils = DeviceUtils(context.applicationContext ?: context)
    }
}
