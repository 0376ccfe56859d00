package o

import android.content.Context
import okhttp3.Interceptor

/**
 * Binds a [NetworkInterceptorConfig] to the context it runs with.
 */
object ConfigNetworkInterceptor {
  fun create(config: NetworkInterceptorConfig, context: Context): Interceptor =
      Interceptor { chain -> config.intercept(context, chain) }
}
