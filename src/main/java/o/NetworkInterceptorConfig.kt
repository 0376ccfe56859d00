package o

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A network interceptor that needs the app's context.
 */
fun interface NetworkInterceptorConfig {
  fun intercept(context: Context, chain: Interceptor.Chain): Response
}
