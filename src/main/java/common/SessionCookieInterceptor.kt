package common

import com.app.dream11.core.service.cache.CacheController
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class SessionCookieInterceptor : Interceptor {
    private val cacheControllerLazy = lazy { CacheController() }


    private fun getCacheController(): CacheController {
        return cacheControllerLazy.value
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // proceed with the original request
        val response: Response = chain.proceed(request)
        // Runs after the response arrives, so any response carrying Set-Cookie updates the
        // session, whatever its status.
        saveSessionCookie(response)
        return response
    }


    private fun saveSessionCookie(response: Response) {
        if (response.headers("Set-Cookie").isNotEmpty()) {
            for (element in response.headers("Set-Cookie")) {
               // The last segment containing connect.sid becomes the session id; headers without
               // one leave it as it is, and later headers overwrite earlier ones.
               element.split(";").findLast { it.contains("connect.sid") }?.let { getCacheController().setSessionId(it) }
            }
        }
    }
}
