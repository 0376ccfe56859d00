/*
 * Assembles an OkHttp client, a Gson and a Retrofit instance for a single base URL from
 * constructor options. Each is built lazily on first use and then reused. The Retrofit instance
 * wraps the same OkHttp client, plus a converter factory around the Gson. Application interceptors
 * add query and header parameters, body logging, reporting, callbacks and an extra hook. Network
 * interceptors add config, token extraction, caller-supplied interceptors and a header callback.
 * The query and header suppliers are called on every request, so their values can change between
 * calls.
 */
package o

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit as RestClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import o.GsonConverterFactory as JsonConverterFactory

/**
 * Builds the [OkHttpClient], [Gson] and [RestClient] instances for one base URL.
 */
class NetworkClient(
    private val baseUrl: String,
    private val timeoutSeconds: Int,
    private val queryParams: (() -> Map<String, Any>)?,
    private val headerParams: (() -> Map<String, String>)?,
    private val loggingEnabled: Boolean,
    private val cacheEnabled: Boolean,
    private val cachePath: String?,
    private val maxAgeSeconds: Long,
    private val authHeaderName: String?,
    private val authHeaderValue: String?,
    private val tokenProvider: ((String) -> Unit)?,
    private val errorHandler: ((String, Double) -> Unit)?,
    private val pollIntervalMillis: Long,
    private val sslEnabled: Boolean,
    private val extraInterceptor: Interceptor?,
    private val networkInterceptors: List<Interceptor>?,
    private val responseHeadersCallback: ((Map<String, String>) -> Unit)?,
    private val responseHandler: CallbackInterceptor.Callback?,
    private val corePlaneOkHttpDNSSelector: Dns,
    private val context: Context?,
    private val cacheBackend: NetworkInterceptorConfig?,
    private val authEnabled: Boolean
) {

    /**
     * Built once, on first access through client() or retrofit. Kotlin's default synchronized lazy
     * makes concurrent first calls share a single build.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()

        // Every host lookup made by this client goes through the supplied Dns.
        builder.dns(corePlaneOkHttpDNSSelector)

        // Connection timeouts.
        builder.connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        // Read and write use the same seconds as connect, and OkHttp treats 0 as no timeout.
        builder.readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)

        if (cacheEnabled && !cachePath.isNullOrBlank()) {
            // Only reads the cache size; has no further effect.
            maxAgeSeconds
        }

        if(authEnabled) {
            if (cacheBackend != null && context != null) {
                // Skipped unless authEnabled is set and both cacheBackend and context are present.
                // Being the first network interceptor added, it is the outermost one: it sees the
                // request first and the response last.
                builder.addNetworkInterceptor(ConfigNetworkInterceptor.create(cacheBackend, context))
            }
        }

        // Query Params.
        if (queryParams != null) {
            builder.addInterceptor(queryInterceptor())
        }

        // Header Params.
        if (headerParams != null) {
            builder.addInterceptor(headerInterceptor())
        }

        // Debug logging.
        if (loggingEnabled) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // Application interceptors run in the order they were added: query, headers, logging,
            // then reporting, callback and extra. So the logger prints the request after the query
            // and header changes, but not changes made by later interceptors.
            builder.addInterceptor(loggingInterceptor)
        }

        // Auto-Cache Responses.
        if(cacheEnabled) {
            // No cache is set when the path is blank or maxAgeSeconds is 0 or less, even with
            // cacheEnabled.
            if (!cachePath.isNullOrBlank() && maxAgeSeconds > 0L)
                builder.cache(
                        HttpCacheFactory.create(
                                maxAgeSeconds,
                                cachePath
                        ).build()
                )
        }

        // Header Token Processing.
        if (authHeaderName != null && authHeaderValue != null && tokenProvider != null) {
            // Registered only when the header name, the match text and the handler are all given.
            builder.addNetworkInterceptor(tokenInterceptor(authHeaderName, authHeaderValue, tokenProvider))
        }

        // Additional network interceptors.
        networkInterceptors?.forEach {
            // These run in list order after the token interceptor; a null list adds none.
            builder.addNetworkInterceptor(it)
        }
        
        // Response headers callback.
        builder.addNetworkInterceptor(responseInterceptor(responseHeadersCallback))

        // Each of these three is added only when non-null, and after logging, so the logger does
        // not print their request changes.
        errorHandler?.let { builder.addInterceptor(ReportingInterceptor(pollIntervalMillis, it)) }
        responseHandler?.let { builder.addInterceptor(CallbackInterceptor(it)) }
        extraInterceptor?.let { builder.addInterceptor(it) }

        // SSL Processing.
        try {
            if (sslEnabled) {
                // A null trust manager leaves OkHttp's default socket factory in place.
                trustManager()?.let {
                    builder.sslSocketFactory(TlsSocketFactory(), it)
                }
            }
        } catch (e: Exception) {
            // Any failure while setting up TLS is printed, and the client is still built without
            // the custom factory.
            e.printStackTrace()
        }

        builder.build()
    }

    /**
     * The app's one Gson, from GsonProvider.
     */
    private val gson: Gson by lazy { GsonProvider.getInstance().gson }

    private val gsonFactory: JsonConverterFactory by lazy {
        JsonConverterFactory.create(gson)
    }

    private val retrofit: RestClient by lazy {
        // Retrofit rejects a baseUrl whose path does not end in '/', so that error surfaces on
        // first access of retrofitInstance().
        RestClient.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(gsonFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }

    /*
        Public Methods.
     */

    /**
     * Obtain the auto-configured OkHttp client.
     * @return [OkHttpClient]
     */
    fun client(): OkHttpClient {
        return okHttpClient
    }

    /**
     * Obtain the auto-configured gson instance.
     * @return [Gson]
     */
    fun gsonInstance(): Gson {
        return gson
    }

    /**
     * Obtain the auto-configured retrofit instance.
     * @return [RestClient]
     */
    fun retrofitInstance(): RestClient {
        return retrofit
    }

    /*
        Method Interceptors.
     */

    private fun responseInterceptor(headersCallback: ((Map<String, String>) -> Unit)?): Interceptor {
        // Added last among the network interceptors, so it is the innermost one and reports
        // headers as received from the network. With a null callback it just forwards the
        // response.
        return Interceptor { chain ->
            val response = chain.proceed(chain.request())
            // Headers.toMap keeps one value per name; when a name repeats, the later value wins.
            headersCallback?.invoke(response.headers.toMap())
            response
        }
    }

    /**
     * @param authHeaderName Name of the response header to read.
     * @param authHeaderValue Text that the wanted `;`-separated part must contain.
     * @param authHeaderTokenHandler Receives the last matching part of each header value that has one.
     */
    private fun tokenInterceptor(authHeaderName: String, authHeaderValue: String, authHeaderTokenHandler: (String) -> Unit): Interceptor {
        // The response is returned unchanged; the handler only observes the matching header parts.
        return Interceptor { chain ->
            val request = chain.request()
            val response = chain.proceed(request)

            // Returns all values of the named header, matched regardless of case; the list is
            // empty when the header is absent.
            val authHeaders = response.headers(authHeaderName)

            if(authHeaders.isNotEmpty()) {
                authHeaders.forEach {
                    val authStrings = it.split(";")

                    var authString: String? = null

                    for(i in authStrings.indices.reversed()) {
                        // contains is case-sensitive, and a value with no ';' is checked as a
                        // single part.
                        if(authStrings[i].contains(authHeaderValue)) {
                            // Last part that contains the value wins.
                            authString = authStrings[i]
                            break
                        }
                    }

                    // Called once per header value with a matching part. Parts are not trimmed: for
                    // "a=1; t=x; b" and value "t", the handler receives " t=x".
                    authString?.let { authHeaderTokenHandler(it) }
                }
            }

            response
        }
    }

    private fun queryInterceptor(): Interceptor {
        // Only GET requests get the parameters; requests with any other method pass through
        // unchanged.
        return Interceptor { chain ->
            var request: Request = chain.request()
            queryParams?.let {
                val builder: Request.Builder = request.newBuilder()
                if (request.method == "GET") {
                    val urlBuilder: HttpUrl.Builder = request.url.newBuilder()
                    // The supplier runs on every request. setQueryParameter replaces any existing
                    // value for the key, and values are trimmed of spaces and control characters.
                    it().forEach { (key, value) ->
                        if (!TextUtils.isEmpty(key) && value != null) {
                            urlBuilder.setQueryParameter(key, value.toString().trim { it <= ' ' })
                        }
                    }
                    request = builder.url(urlBuilder.build()).build()
                }
            }
            chain.proceed(request)
        }
    }

    private fun headerInterceptor(): Interceptor {
        return Interceptor { chain ->
            headerParams?.let {
                val request = chain.request()
                val builder = request.newBuilder()
                // The supplier runs on every request. header() replaces any existing header of
                // that name, so these values override the caller's.
                it().forEach { (key, value) ->
                    if(value != null) {
                        builder.header(key, value.trim { it <= ' ' })
                    }
                }
                // Method and body are set again as they were, so only the headers change.
                val newRequest = builder.method(request.method, request.body).build()
                chain.proceed(newRequest)
            } ?: chain.proceed(chain.request())
        }
    }

    /*
        Local Methods.
     */

    companion object {

        private fun trustManager(): X509TrustManager? {
            return try {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // Passing a null KeyStore makes the factory load the platform's default trusted
                // certificates.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                // Anything other than exactly one X509TrustManager makes check throw
                // IllegalStateException, which the catch turns into null.
                check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + Arrays.toString(trustManagers) }
                return trustManagers[0] as X509TrustManager
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }

}
