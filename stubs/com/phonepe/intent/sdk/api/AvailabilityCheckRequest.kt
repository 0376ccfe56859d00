package com.phonepe.intent.sdk.api

/** Stand-in for the PhonePe SDK's availability request: the gateway's body and checksum. */
class AvailabilityCheckRequest private constructor(val data: String, val checksum: String) {

    class AvailabilityCheckRequestBuilder {
        private var data = ""
        private var checksum = ""

        fun setData(data: String) = apply { this.data = data }

        fun setChecksum(checksum: String) = apply { this.checksum = checksum }

        fun build() = AvailabilityCheckRequest(data, checksum)
    }
}
