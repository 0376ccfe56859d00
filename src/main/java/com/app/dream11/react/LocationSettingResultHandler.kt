package com.app.dream11.react

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.Promise

/**
 * Handler for location setting request results.
 *
 * @param callback The promise to resolve.
 */
class LocationSettingResultHandler(private val callback: Promise) : (Int, Int, Intent?) -> Unit {
    /**
     * Resolves [callback] with whether the location setting request (code 212) succeeded.
     *
     * @param requestCode The request code of the result.
     * @param resultCode The result code of the result.
     * @param data The returned intent data.
     */
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored and leave the promise pending.
        if (requestCode == 212) {
            if (resultCode == Activity.RESULT_OK) {
                callback.resolve(true)
            } else {
                // Cancel and every non-OK code resolve false rather than reject.
                callback.resolve(false)
            }
        }

    }
}
