package common

import android.content.Context
import java.io.File
import o.CallbackInterceptor
import o.NetworkClient
import okhttp3.Dns
import okhttp3.Interceptor

/**
 * Builds the app's [NetworkClient] from the settings NetworkModule hands in, in the client's own
 * order; the context comes as the error listener (its cache directory holds the HTTP cache), and no
 * config interceptor is set.
 */
class NetworkClientFactory {
    fun create(
        baseUrl: String,
        timeoutSeconds: Int,
        queryParams: (() -> Map<String, Any>)?,
        headerParams: (() -> Map<String, String>)?,
        loggingEnabled: Boolean,
        cacheEnabled: Boolean,
        cachePath: String?,
        maxAgeSeconds: Long,
        authHeaderName: String?,
        authHeaderValue: String?,
        tokenHandler: ((String) -> Unit)?,
        responseTimeHandler: ((String, Double) -> Unit)?,
        latencyThresholdMillis: Long,
        sslEnabled: Boolean,
        extraInterceptor: Interceptor?,
        networkInterceptors: List<Interceptor>?,
        responseHeadersCallback: ((Map<String, String>) -> Unit)?,
        callback: CallbackInterceptor.Callback?,
        dns: Dns,
        errorListener: Context?,
        dnsEnabled: Boolean
    ): NetworkClient = NetworkClient(
        baseUrl, timeoutSeconds, queryParams, headerParams, loggingEnabled, cacheEnabled,
        // The cache's name is a folder of the app's cache directory.
        cachePath?.let { path -> errorListener?.let { File(it.cacheDir, path).path } ?: path },
        maxAgeSeconds, authHeaderName, authHeaderValue, tokenHandler, responseTimeHandler,
        latencyThresholdMillis, sslEnabled, extraInterceptor, networkInterceptors,
        responseHeadersCallback, callback, if (dnsEnabled) dns else Dns.SYSTEM, errorListener, null, false
    )
}
