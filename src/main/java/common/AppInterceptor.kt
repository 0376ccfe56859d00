package common

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's first interceptor: every request goes out with the JSON Accept header.
 */
class AppInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
