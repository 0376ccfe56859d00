package support

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Asks for the SMS permission that reading a bank's OTP from the inbox needs, under [requestCode]. */
open class PermissionRequester(private val activity: Activity, private val requestCode: Int, private val callback: Callback) {

    interface Callback {
        fun onSmsPermissionGranted()
        fun onSmsPermissionDenied()
    }

    fun hasPermission() = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED

    /** Answers at once when the permission is held, else after the user's answer. */
    fun request() {
        if (hasPermission()) callback.onSmsPermissionGranted()
        else ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_SMS), requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) callback.onSmsPermissionGranted()
        else callback.onSmsPermissionDenied()
    }
}
