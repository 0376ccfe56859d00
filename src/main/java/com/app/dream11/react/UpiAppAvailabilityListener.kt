/*
 * Narrows a caller-supplied list of UPI apps to those the response lists, then emits that list
 * once on an RxJava emitter and completes it. An error emits an empty list instead of an error
 * signal.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import io.reactivex.ObservableEmitter

class UpiAppAvailabilityListener(
    private val emitter: ObservableEmitter<List<D11PaymentManager.UPIApp>>,
    private val upiApps: List<D11PaymentManager.UPIApp>,
) : ResponseListener<UpiAppsResponse> {
    override fun onEvent(response: Response) {
        when (response) {
            is Response.Loading -> {
            }
            is Response.Error -> {
                emitter.onNext(emptyList())
                emitter.onComplete()
            }
            is Response.Complete<*> -> {
                val data = response.getData<UpiAppsResponse>()
                // An app is kept when any displayName in the response equals its appName, ignoring
                // case. For example, apps [GPay, Paytm] with a response listing only "gpay" yield
                // [GPay]. onEach sets isAvailable on the same objects the caller passed in, and
                // unmatched apps are dropped rather than marked false.
                val filteredArray = upiApps.filter { upiApp ->
                    data.upiApps.any { it.displayName.equals(upiApp.appName, ignoreCase = true) }
                }.onEach { it.isAvailable = true }
                emitter.onNext(filteredArray)
                emitter.onComplete()
            }
        }
    }
}
