package common

import android.content.Context
import o.ConfigNetworkInterceptor
import okhttp3.Interceptor

/** Makes the network interceptor of a [NetworkInterceptorSource], bound to a context. */
class NetworkInterceptorFactory {
    companion object {
        fun create(source: NetworkInterceptorSource, context: Context): Interceptor =
            ConfigNetworkInterceptor.create(source, context)
    }
}
