package common

import android.util.Log
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs the user's requests and responses under the given tag, for the stored logging switch.
 */
object UserLoggingInterceptor {
    @JvmStatic
    fun create(tag: String): Interceptor =
        HttpLoggingInterceptor { Log.d(tag, it) }.apply { level = HttpLoggingInterceptor.Level.BODY }
}
