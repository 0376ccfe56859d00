package o

import android.content.Intent

/**
 * A payment flow that an activity holds while it runs: it hands on the activity result of the
 * app it launched, and disposes the flow's requests when the activity goes.
 */
interface ResultWatcher {
    fun dispose()

    fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?)
}
