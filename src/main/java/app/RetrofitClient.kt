/*
 * Builds a Retrofit client for baseUrl that converts JSON with the provided Gson and sends
 * requests through a lazily built OkHttpClient. Reading retrofit first builds okHttpClient. The
 * client gets a call timeout, no retries and no followed redirects, plus a TlsSocketFactory paired
 * with the platform default trust manager when the companion can obtain one.
 */
package app

import android.content.Context
import com.google.gson.Gson
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import o.GsonConverterFactory
import o.GsonProvider
import o.TlsSocketFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class RetrofitClient @Inject constructor(context: Context, val baseUrl: String, callTimeOut: Long) {

    val gson: Gson = GsonProvider.getInstance().gson

    /**
     * This reads okHttpClient, which is declared further down; that works because lazy delays the
     * read until after construction.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }
    init {
        lazy {
            // 配置日志拦截器
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
        }
    }
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            addInterceptor(Interceptor { chain ->
                val originalRequest = chain.request()
                val newRequest = originalRequest.newBuilder()
                    .build()
                chain.proceed(newRequest)
            })
            // The timeout covers the whole call and is given in milliseconds; in OkHttp, zero
            // means no timeout.
            callTimeout(callTimeOut, TimeUnit.MILLISECONDS)
            // A failed connection is reported to the caller instead of being retried on another
            // route.
            retryOnConnectionFailure(false)
            try {
                val trustAllCert = RetrofitClient.trustManager()
                // If no trust manager is found, the socket factory is left unset and OkHttp keeps
                // its own default.
                trustAllCert?.let {
                    sslSocketFactory(TlsSocketFactory(), it)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }


            // Redirect responses such as 302 are returned to the caller rather than followed.
            followRedirects(false)
        }.build()
    }
    companion object{
        fun trustManager(): X509TrustManager? {
            return createDefaultTrustManager()
        }
        private fun createDefaultTrustManager(): X509TrustManager? {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
                )
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                // Requires exactly one X509TrustManager; otherwise check throws
                // IllegalStateException, and the catch below turns that into a null result.
                check(
                    !(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)
                ) { "Unexpected default trust managers:" + trustManagers.contentToString() }
                return trustManagers[0] as X509TrustManager
            }catch (e:Exception){
                e.printStackTrace()
            }
            return null
        }
    }
}
