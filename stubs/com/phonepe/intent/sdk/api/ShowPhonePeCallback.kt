package com.phonepe.intent.sdk.api

/** Stand-in for the PhonePe SDK's answer whether the user has a UPI account on PhonePe. */
fun interface ShowPhonePeCallback {
    fun onResponse(show: Boolean)
}
