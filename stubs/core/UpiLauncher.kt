// Stand-in for the Google Pay in-app payments client (not served; a payment service).
package core

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * It opens the Google Pay
 * app with the order's request JSON for a result, as the UPI flow expects. It moves no money; what
 * the app hands back goes to the gateway's verification.
 */
class UpiLauncher private constructor() {

    fun valueOf(activity: Activity?, requestJson: String, requestCode: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
            .setPackage(GPAY_PACKAGE)
            .putExtra("paymentRequest", requestJson)
        activity?.startActivityForResult(intent, requestCode)
    }

    companion object {
        private const val GPAY_PACKAGE = "com.google.android.apps.nbu.paisa.user"

        @JvmStatic
        fun create() = UpiLauncher()
    }
}
