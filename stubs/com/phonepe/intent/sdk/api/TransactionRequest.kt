// Stand-in for the PhonePe SDK's transaction request (the SDK is not served).
package com.phonepe.intent.sdk.api

/** The order's body, checksum, endpoint and headers. */
class TransactionRequest internal constructor(
    val data: String,
    val checksum: String,
    val url: String,
    val headers: Map<String, String>
)
