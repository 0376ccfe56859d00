/*
 * Bridges a UPI availability check to a React Native promise. Each error or completion event
 * resolves the promise with a writable map, and the promise is never rejected. Loading events are
 * ignored, so the promise stays pending until one of those events arrives.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAvailability
import com.facebook.react.bridge.Promise

class AppNameListener(
    private val promise: Promise,
    private val upiName: String,
) : ResponseListener<UpiAvailability> {

    override fun onEvent(response: Response) {
        when (response) {
            is Response.Loading -> {
                // Do Nothing
            }

            is Response.Error -> {
                // On error the map holds a single "app" key wrapping a UPIApp built from upiName,
                // true and false. The completion branch instead uses the flat keys appName,
                // isSdkFlow and isAvailable.
                promise.resolve(
                    D11PaymentManager.toWritableMap(
                        hashMapOf(
                            "app" to D11PaymentManager.UPIApp(upiName, true, false),
                        )
                    )
                )
            }

            is Response.Complete<*> -> promise.resolve(
                D11PaymentManager.toWritableMap(
                    hashMapOf(
                        "appName" to upiName, "isSdkFlow" to true, "isAvailable" to response.getData<UpiAvailability>().shouldShow
                    )
                )
            )
        }
    }
}
