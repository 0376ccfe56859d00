package o

import kotlin.Pair
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the session token header on each request and hands failed responses to [callback]: a 401
 * ends the session, any other error status goes to the app's error handling.
 */
class CallbackInterceptor(private val callback: Callback) : Interceptor {

  interface Callback {
    fun getToken(): String

    fun getTokenHeader(): Pair<String, String>

    fun handleError(httpCode: Int, body: String?, url: String): Boolean

    fun handleEndpointError(httpCode: Int, body: String?, url: String): Boolean

    fun onUnauthorized(silent: Boolean)
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val (name, value) = callback.getTokenHeader()
    val request = if (name.isNotEmpty() && value.isNotEmpty()) {
      chain.request().newBuilder().header(name, value).build()
    } else {
      chain.request()
    }
    val response = chain.proceed(request)
    if (response.code == 401) {
      callback.onUnauthorized(false)
    } else if (response.code >= 400) {
      callback.handleError(response.code, response.peekBody(Long.MAX_VALUE).string(), request.url.toString())
    }
    return response
  }
}
