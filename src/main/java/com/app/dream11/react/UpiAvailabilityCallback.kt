/*
 * Emits one Boolean on an RxJava emitter telling whether a UPI apps response lists an app with the
 * given display name, then completes the emitter. Loading events emit nothing, and an error emits
 * false.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import io.reactivex.ObservableEmitter

class UpiAvailabilityCallback(
    private val emitter: ObservableEmitter<Boolean>,
    private val appName: String
) : ResponseListener<UpiAppsResponse> {
    override fun onEvent(response: Response) {
        when (response) {
            is Response.Loading -> {
            }
            is Response.Error -> {
                emitter.onNext(false)
                emitter.onComplete()
            }
            is Response.Complete<*> -> {
                val data = response.getData<UpiAppsResponse>()
                // Matching ignores case, so "gpay" matches a displayName of "GPay", and an empty
                // app list gives false.
                val filteredResponse = data.upiApps.any { it.displayName.equals(appName, ignoreCase = true) }
                emitter.onNext(filteredResponse)
                emitter.onComplete()
            }
        }
    }
}
