// Stand-in for the PhonePe SDK's answer whether the user has a UPI account on PhonePe (the SDK is
// not served).
package com.phonepe.intent.sdk.api

fun interface ShowPhonePeCallback {
    fun onResponse(show: Boolean)
}
