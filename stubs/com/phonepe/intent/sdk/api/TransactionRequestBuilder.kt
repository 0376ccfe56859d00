// Stand-in for the PhonePe SDK's transaction request builder (the SDK is not served).
package com.phonepe.intent.sdk.api

class TransactionRequestBuilder {
    private var data = ""
    private var checksum = ""
    private var url = ""
    private var headers: Map<String, String> = emptyMap()

    fun setData(data: String) = apply { this.data = data }

    fun setChecksum(checksum: String) = apply { this.checksum = checksum }

    fun setUrl(url: String) = apply { this.url = url }

    fun setHeaders(headers: Map<String, String>) = apply { this.headers = headers }

    fun build() = TransactionRequest(data, checksum, url, headers)
}
