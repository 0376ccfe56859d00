/*
 * Builds a Retrofit implementation of IApi on an OkHttp client that adds a JSON content type and
 * the app name to every request and uses 60-second connect, read and write timeouts. It also tries
 * to install a TLS socket factory with the platform's default trust manager. Response bodies go
 * first to a converter factory set up with the JSONObject and JSONArray adapters, then to one that
 * maps empty bodies to null.
 */
package app

import android.content.Context
import com.garmeza.analytics.JSONArrayAdapter
import com.garmeza.analytics.JSONObjectAdapter
import com.garmeza.analytics.network.IApi
import o.`PaintCompat$Api29Impl`
import o.getSharedElementEnterTransition
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class ApiClient(private val context: Context, private var baseUrl: String) {
    /**
     * Must stay above api: properties initialise in declaration order, so if it were below,
     * buildClient would read 0, which OkHttp treats as no timeout.
     */
    private val timeoutSeconds: Int = 60

    /**
     * Rebuilt on each access, so the app name is read from context for every request rather than
     * cached.
     */
    private val headers: Map<String, String>
        get() {
            val headers = mutableMapOf<String, String>()
            headers["Content-Type"] = "application/json"
            headers["app_name"] = AppInfo.getAppName(context)
            return headers
        }

    /**
     * Built once during construction, so assigning baseUrl afterwards does not change where this
     * instance sends requests.
     */
    val api: IApi = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(
                    getSharedElementEnterTransition.`$values`(
                            `PaintCompat$Api29Impl`()
                                    .Instrument(JSONObject::class.java, JSONObjectAdapter.getInstance())
                                    .Instrument(JSONArray::class.java, JSONArrayAdapter.getInstance())
                                    .`$values`()
                                    .values()))
            .addConverterFactory(NullOnEmptyConverterFactory())
            .client(buildClient().build())
            .build()
            .create(IApi::class.java)

    private fun buildClient(): OkHttpClient.Builder {
        return OkHttpClient.Builder().addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val builder = original.newBuilder()
                // addHeader appends, so a header with the same name already on the request is kept
                // alongside this one.
                for ((key, value) in headers) {
                    builder.addHeader(key, value)
                }
                return chain.proceed(builder.build())
            }
        }).connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS).readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS).writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS).also { builder ->
            try {
                val trustManager = trustManager()
                val sslSocketFactory = TlsSocketFactory()
                builder.sslSocketFactory(sslSocketFactory as SSLSocketFactory, trustManager!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Turns an empty response body into null instead of handing it to the next converter.
    class NullOnEmptyConverterFactory internal constructor() : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            // Passing this factory makes Retrofit search only the factories registered after it,
            // so it never resolves back to itself.
            var delegate = retrofit.nextResponseBodyConverter<Any>(converterFactory(), type, annotations)
            return object : Converter<ResponseBody, Any?> {
                @Throws(IOException::class)
                override fun convert(body: ResponseBody): Any? {
                    // contentLength is -1 when the length is unknown, so only an explicit 0 gives
                    // null; a body of unknown length still goes to the delegate.
                    return if (body.contentLength() == 0L) {
                        null
                    } else delegate.convert(body)
                }
            }
        }

        fun converterFactory(): NullOnEmptyConverterFactory = this
    }

    companion object {
        /**
         * Returns the platform's default trust manager, or null if the lookup throws or yields
         * anything other than exactly one X509TrustManager.
         */
        private fun trustManager(): X509TrustManager? {
            var trustManger: X509TrustManager? = null
            try {
                val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the system's default trusted certificates.
                factory.init(null as KeyStore?)
                val trustManagers = factory.trustManagers
                if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                    throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
                }
                trustManger = trustManagers[0] as X509TrustManager
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return trustManger
        }
    }
}
