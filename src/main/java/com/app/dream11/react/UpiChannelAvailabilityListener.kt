/*
 * Works out whether one UPI channel is available and emits the answer as a one-element UPIApp list
 * on an RxJava emitter, then completes. A completed response with shouldShow true is reported
 * directly, with the second flag true. Otherwise a second lookup through D11PaymentManager decides
 * availability, and the result carries the second flag false. An error reports the app as
 * unavailable, with the second flag true. The app name is the channel's rawValue when
 * getAlraLinChannelFromUpi returns one, and the enum name otherwise.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import io.reactivex.ObservableEmitter

class UpiChannelAvailabilityListener(
    private val emitter: ObservableEmitter<List<D11PaymentManager.UPIApp>>,
    private val upi: UPI,
    private val packageName: String,
    private val identifier: String,
) : ResponseListener<UpiAvailability> {

    override fun onEvent(response: Response) {
        when (response) {
            is Response.Loading -> {
                // Do Nothing
            }
            is Response.Error -> {
                val appName = D11PaymentManager.getAlraLinChannelFromUpi(upi)?.rawValue ?: upi.name
                emitter.onNext(listOf(D11PaymentManager.UPIApp(appName, true, false)))
                emitter.onComplete()
            }
            is Response.Complete<*> -> {
                if (response.getData<UpiAvailability>().shouldShow) {
                    val appName = D11PaymentManager.getAlraLinChannelFromUpi(upi)?.rawValue ?: upi.name
                    // In this branch shouldShow is already true, so isAvailable is always true
                    // here.
                    val isAvailable = response.getData<UpiAvailability>().shouldShow
                    emitter.onNext(listOf(D11PaymentManager.UPIApp(appName, true, isAvailable)))
                    emitter.onComplete()
                } else {
                    // GPAY is checked by a fixed package name through isPaymentAppAvailable, and
                    // every other channel by its enum name through isPaymentModeAvailable. Both
                    // calls pass the caller's packageName and identifier.
                    if (upi == UPI.GPAY) {
                        D11PaymentManager.isPaymentAppAvailable("com.google.android.apps.nbu.paisa.user", packageName, identifier).query { isAvailable ->
                            val appName = D11PaymentManager.getAlraLinChannelFromUpi(upi)?.rawValue ?: upi.name
                            // Emission and completion happen inside the query callback, so the
                            // emitter stays open until that callback runs.
                            emitter.onNext(listOf(D11PaymentManager.UPIApp(appName, false, isAvailable)))
                            emitter.onComplete()
                        }
                    } else {
                        D11PaymentManager.isPaymentModeAvailable(upi.name, packageName, identifier).query { isAvailable ->
                            val appName = D11PaymentManager.getAlraLinChannelFromUpi(upi)?.rawValue ?: upi.name
                            emitter.onNext(listOf(D11PaymentManager.UPIApp(appName, false, isAvailable)))
                            emitter.onComplete()
                        }
                    }
                }
            }
        }
    }

}
