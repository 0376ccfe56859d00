package upi

import android.app.Activity
import android.content.Intent
import o.ResultCallback

/**
 * A UPI app's payment flow that the UPI screen starts and holds: it places the order and opens
 * the app, takes the app's activity result, and disposes its requests. As the screen's
 * [ResultCallback], onResult is the activity result and release disposes.
 */
internal interface UpiGateway : ResultCallback {
    fun dispose()

    fun startTransaction(activity: Activity, base64Request: String, checksum: String, requestCode: Int, upiAppBlackList: ArrayList<String>?)

    fun handleActivityResult(base64Request: String, requestCode: Int, data: Intent?)

    fun start(activity: Activity, base64Request: String, checksum: String, requestCode: Int, offerTags: ArrayList<String>?) =
        startTransaction(activity, base64Request, checksum, requestCode, offerTags)

    override fun onResult(key: String, resultCode: Int, data: Intent?) = handleActivityResult(key, resultCode, data)

    override fun onCancel() = Unit

    override fun release() = dispose()
}
