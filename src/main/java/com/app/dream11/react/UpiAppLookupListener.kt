/*
 * Looks up one app by display name in a UPI apps response and resolves a React Native promise with
 * appName, isSdkFlow and isAvailable. isSdkFlow is false in both the error and the completion
 * result, and the promise is never rejected.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import com.facebook.react.bridge.Promise

class UpiAppLookupListener(private val promise: Promise, private val appName: String) : ResponseListener<UpiAppsResponse> {
    override fun onEvent(response: Response) {
        when (response) {
            is Response.Loading -> {
                // Do Nothing
            }
            is Response.Error -> promise.resolve(D11PaymentManager.toWritableMap(hashMapOf("appName" to appName, "isSdkFlow" to false, "isAvailable" to false)))
            is Response.Complete<*> -> {
                val data = response.getData<UpiAppsResponse>()
                // The comparison is exact and case-sensitive, unlike the ignore-case matching in
                // the other listeners, so "Paytm" does not match "paytm". Only whether a match
                // exists is used.
                val value = data.upiApps.firstOrNull { it.displayName == appName }
                val isAvailable = value != null
                promise.resolve(D11PaymentManager.toWritableMap(hashMapOf("appName" to appName, "isSdkFlow" to false, "isAvailable" to isAvailable)))
            }
        }
    }
}
