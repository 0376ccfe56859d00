package core

import android.app.Activity
import android.content.Intent
import o.ResultCallback

/**
 * A UPI payment flow that a screen starts and holds: it places the order and opens the payment
 * app, takes the app's activity result, and cancels its requests. As the screen's
 * [ResultCallback], onResult is the activity result and release cancels.
 */
interface Cancellable : ResultCallback {
    fun cancel()

    fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int, allowedPayMethods: ArrayList<String>?)

    fun handleResult(base64Request: String, resultCode: Int, data: Intent?)

    /** Starts the payment with every pay method allowed. */
    fun start(activity: Activity, base64Request: String, checksum: String, requestCode: Int) =
        startPayment(activity, base64Request, checksum, requestCode, null)

    override fun onResult(key: String, resultCode: Int, data: Intent?) = handleResult(key, resultCode, data)

    override fun onCancel() = Unit

    override fun release() = cancel()
}
