package o

import app.ResponseInfo
import okhttp3.Interceptor
import okhttp3.Response

/** The player's HTTP client's interceptor (o/DataSourceFactoryProvider): each answer's status and headers are kept for app/ResponseInfo. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request()).also {
        ResponseInfo.Store.record(it.request.url.toString(), it.code, it.headers.toMultimap())
    }
}
