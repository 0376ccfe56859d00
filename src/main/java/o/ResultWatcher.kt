package o

import android.content.Intent

/**
 * A payment flow that an activity holds while it runs: it hands on the activity result of the
 * app it launched, and disposes the flow's requests when the activity goes. As the screen's
 * [ResultCallback], onResult is the activity result and release disposes.
 */
interface ResultWatcher : ResultCallback {
    fun dispose()

    fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?)

    override fun onResult(key: String, resultCode: Int, data: Intent?) = onActivityResult(key, resultCode, data)

    override fun onCancel() = Unit

    override fun release() = dispose()
}
