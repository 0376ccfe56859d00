// Stand-in for the PhonePe SDK's availability request (the SDK is not served).
package com.phonepe.intent.sdk.api

/**
 * Made of the gateway's body and checksum; the
 * stand-in's answer rests on the device alone (PhonePe.checkAvailability), so it keeps neither.
 */
class AvailabilityCheckRequest private constructor() {

    class AvailabilityCheckRequestBuilder {
        fun setData(data: String) = this

        fun setChecksum(checksum: String) = this

        fun build() = AvailabilityCheckRequest()
    }
}
