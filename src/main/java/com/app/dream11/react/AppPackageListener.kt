/*
 * Turns a UPI apps response into one Boolean on an RxJava emitter, telling whether the response
 * lists an app with the target package name. Each error or completion emits one value and then
 * completes the emitter, while loading events emit nothing.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import io.reactivex.ObservableEmitter

class AppPackageListener(
    private val emitter: ObservableEmitter<Boolean>,
    private val packageNameTarget: String
) : ResponseListener<UpiAppsResponse> {

    override fun onEvent(response: Response) {
        when (response) {
            is Response.Loading -> {
                // Do Nothing
            }

            is Response.Error -> {
                // An error is reported as false rather than through onError, so the stream still
                // ends with a value.
                emitter.onNext(false)
                emitter.onComplete()
            }

            is Response.Complete<*> -> {
                // This unchecked cast throws ClassCastException if data is not an UpiAppsResponse.
                val data = response.data as UpiAppsResponse
                val isAvailable = data.upiApps.any {
                    // Matching ignores case, so a target of "com.a.b" matches "COM.A.B". An app
                    // with a null packageName never matches, because null == true is false.
                    it.packageName?.equals(packageNameTarget, ignoreCase = true) == true
                }

                emitter.onNext(isAvailable)
                emitter.onComplete()
            }
        }
    }
}
