// Stand-in for the PhonePe SDK's availability answer (the SDK is not served).
package com.phonepe.intent.sdk.api

/** Whether PhonePe can pay, and the code why. */
fun interface CheckPhonePeAvailabilityCallback {
    fun onResponse(isAvailable: Boolean, responseCode: String)
}
