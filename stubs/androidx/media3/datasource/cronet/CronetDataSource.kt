// Stand-in for media3's Cronet data source factory (media3-datasource-cronet is served only at a
// version other than this build's media3 1.4.1; Cronet itself has no provider here): it fetches for
// o/DataSourceFactoryProvider over media3's HTTP data source with the same settings.
package androidx.media3.datasource.cronet

import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import org.chromium.net.CronetEngine
import java.util.concurrent.Executor

class CronetDataSource {
    class Factory(engine: CronetEngine?, executor: Executor) : HttpDataSource.Factory {
        private val http = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)

        fun setUserAgent(userAgent: String?) = apply { http.setUserAgent(userAgent) }
        override fun setDefaultRequestProperties(properties: Map<String, String>) = apply { http.setDefaultRequestProperties(properties) }
        /** The HTTP data source's redirects are followed by the platform, which keeps no cookies between them. */
        fun setHandleSetCookieRequests(handle: Boolean) = this
        fun setResetTimeoutOnRedirects(reset: Boolean) = this
        fun setConnectionTimeoutMs(timeoutMs: Int) = apply { http.setConnectTimeoutMs(timeoutMs) }
        fun setReadTimeoutMs(timeoutMs: Int) = apply { http.setReadTimeoutMs(timeoutMs) }
        override fun createDataSource(): HttpDataSource = http.createDataSource()
    }
}
