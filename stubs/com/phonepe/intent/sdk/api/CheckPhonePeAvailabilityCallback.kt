package com.phonepe.intent.sdk.api

/** Stand-in for the PhonePe SDK's availability answer: whether PhonePe can pay, and the code why. */
fun interface CheckPhonePeAvailabilityCallback {
    fun onResponse(isAvailable: Boolean, responseCode: String)
}
