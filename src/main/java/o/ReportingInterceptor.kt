package o

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Times each call and reports the URL and the time taken, in milliseconds, of those slower than
 * [thresholdMillis].
 */
class ReportingInterceptor(
  private val thresholdMillis: Long,
  private val report: (String, Double) -> Unit
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val start = System.nanoTime()
    val response = chain.proceed(chain.request())
    val millis = (System.nanoTime() - start) / 1_000_000.0
    if (thresholdMillis > 0 && millis > thresholdMillis) report(chain.request().url.toString(), millis)
    return response
  }
}
