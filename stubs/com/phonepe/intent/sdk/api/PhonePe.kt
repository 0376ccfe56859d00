// Stand-in for the PhonePe intent SDK (not served; a payment service).
package com.phonepe.intent.sdk.api

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * It answers as a device that can't pay
 * with PhonePe unless the PhonePe app is installed: availability is the app's presence, no UPI
 * account is ever registered, and a transaction opens the app with the order's request for a
 * result. It moves no money; the gateway's verification decides what was paid.
 */
object PhonePe {
    private const val PHONEPE_PACKAGE = "com.phonepe.app"

    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        jmjou.jmjou_2.`$values` = this.context
    }

    @JvmStatic
    fun getTransactionIntent(request: TransactionRequest): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(request.url))
            .setPackage(PHONEPE_PACKAGE)
            .putExtra("data", request.data)
            .putExtra("checksum", request.checksum)
            .putExtra("headers", HashMap(request.headers))

    @JvmStatic
    fun checkAvailability(request: AvailabilityCheckRequest, callback: CheckPhonePeAvailabilityCallback) {
        val installed = try {
            context?.packageManager?.getPackageInfo(PHONEPE_PACKAGE, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        callback.onResponse(false, if (installed) "UPI_NOT_REGISTERED" else "PHONEPE_APP_NOT_INSTALLED")
    }

    @JvmStatic
    fun isUPIAccountRegistered(callback: ShowPhonePeCallback) {
        callback.onResponse(false)
    }
}
