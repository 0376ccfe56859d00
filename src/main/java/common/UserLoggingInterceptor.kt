package common

import okhttp3.Interceptor

/**
 * The user log's network interceptor: with the stored logging
 * switch on, each request and response goes to the user's log under the tag (UserLogger), which
 * the user exports and shares with the app's log.
 */
object UserLoggingInterceptor {
    @JvmStatic
    fun create(tag: String): Interceptor = UserLogger.loggingInterceptor(tag)
}
