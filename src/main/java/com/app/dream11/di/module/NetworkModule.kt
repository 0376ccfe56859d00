/*
 * Builds and hands out the app's networking objects: the main HTTP client, the REST and GraphQL
 * clients on top of it, a websocket subscription client, and JSON and cache helpers.
 * createNetworkClient gives the infrastructure's factory the base URL, callbacks that supply
 * common properties and request headers, a cookie and cache setup, an ordered interceptor list, a
 * DNS selector and a NetworkCallback. The other providers take that client, or something made from
 * it, as a parameter, so it has to be built first. A failed HTTP response goes back through
 * NetworkCallback into the companion's parsing methods, which turn the body into an ErrorModel for
 * ErrorHandler.
 */
package com.app.dream11.di.module

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.app.dream11.R
import com.app.dream11.core.service.CommonGetProperties
import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector
import com.app.dream11.core.service.HttpInterface
import com.app.dream11.core.service.cache.CacheController
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import dagger.Lazy
import kotlin.Pair
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit as ApiClient
import common.ApiClientHolder
import common.ApiUrls
import common.AppInterceptor
import common.BackoffPolicy
import common.TypeAdapterBinding as CustomScalar
import common.DateTypeAdapter
import common.DecoderState
import common.Device
import common.DeviceInitializer
import common.ErrorHandler
import common.ExponentialWithJitterBackoffPolicy
import common.FeatureFactory
import common.GraphQlClientProvider as GraphQLClient
import common.GraphQLClientProvider
import common.GraphQLRepository
import common.GraphQLRepositoryImpl
import common.Infrastructure
import common.InterceptorProvider
import o.GsonConverterFactory as JsonConverterFactory
import o.InstabugWrapper
import o.NetworkClient
import o.NetworkInterceptorConfig
import common.NetworkClientContract
import common.NetworkEventHandler
import common.SessionCookieInterceptor as NetworkInterceptor
import common.RequestClient
import o.RequestHeaders
import com.apollographql.apollo.ApolloClient as SubscriptionClient
import common.SubscriptionManager
import common.SubscriptionManagerImpl
import common.UserLoggingInterceptor
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport as WebSocketTransport
import okhttp3.Interceptor
import o.ServiceProvider
import o.ApiCacheManager
import common.AppService
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Holds the context and event data provider given at construction, plus one shared cache
 * controller, and returns new objects from its provide methods.
 */
class NetworkModule(
    private val context: Context,
    private val eventDataProvider: IEventDataProvider
) {

    /**
     * Gets data provider.
     *
     * @return the data provider
     */
    fun getDataProvider(): IEventDataProvider {
        return eventDataProvider
    }

    fun getAppContext(): Context {
        return context.applicationContext
    }

    fun provideEventDataProvider(): IEventDataProvider {
        return eventDataProvider
    }

    /**
     * Uses the context passed in here, not the one the module was built with.
     */
    fun provideDevice(
        context: Context
    ): Device {
        return DeviceInitializer.init(context)
    }

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes of response cache, given to the client factory with
     * cacheName.
     */
    private val cacheSize =
        (5 * 1024 * 1024).toLong()

    private val cacheTimeoutMinutes = 60

    private val cacheName = "appcache"

    /**
     * Built on first use and then shared by every client this module instance creates, because
     * each one's cache-update callback calls the same controller.
     */
    private val cacheController by lazy { CacheController() }

    /**
     * Each call builds a new client, with a new interceptor list, callback and DNS selector;
     * isDnsEnabled is read once here, so a later change to that setting does not affect a client
     * already built.
     */
    fun createNetworkClient(
        device: Device,
        infrastructure: Infrastructure
    ): NetworkClient {
        val networkClientFactory = infrastructure.getNetworkClientFactory()
        val baseUrl = ApiUrls.getBaseUrl()
        val dnsResolver = D11CorePlaneOkHttpDNSSelector(
            D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST
        )
        val networkInterceptor = NetworkInterceptor()
        val callback = NetworkCallback(device, this)
        // Read from storage each time a client is created and passed to the factory next to the
        // response-time callback.
        val latencyThreshold = device.database.storage.getLong("api_response_latency_threshold")
        val interceptors = buildInterceptors(device)
        // This is null when the context is not a NetworkInterceptorConfig, so no network interceptor is
        // attached.
        val errorListener = context as? NetworkInterceptorConfig
        val enableDns = isDnsEnabled
        return networkClientFactory.create(
            baseUrl,
            cacheTimeoutMinutes,
            {
                // Properties with an empty key or a null value are dropped, so only complete pairs
                // are passed on.
                CommonGetProperties(device, getDataProvider())
                    .filter {
                        !TextUtils.isEmpty(it.key) && it.value != null
                    }
            },
            {
                RequestHeaders(device).values().filter {
                    it.value != null
                }
            },
            false,
            true,
            cacheName,
            cacheSize,
            "Set-Cookie",
            "connect.sid",
            { cacheController.updateCache(it) },
            { url, responseTime ->
                // Reports the endpoint and its response time to analytics
                val event = NewEvents("NetworkResponseTime", EventCategory.UNKNOWN)
                event.addProperty("EndPoint", url)
                event.addProperty("ResponseTime", responseTime)
                // Until the app's init settings exist the timing is dropped instead of tracked.
                if (DreamApplication.getApp().initSettings != null) {
                    DreamApplication.getApp().initSettings.getAnalytics().trackEvent(
                        event,
                        EventTracker.IN_HOUSE
                    )
                }
            },
            latencyThreshold,
            true,
            networkInterceptor,
            interceptors,
            { headers ->
                if (headers["experiment-token"].isNullOrEmpty().not()) {
                    // The token is stored only when the header is present and not empty; if it is
                    // missing or empty, the stored token is left as it was.
                    headers["experiment-token"]?.let {
                        device.database.storage.setExperimentToken(it)
                    }
                }
            },
            callback,
            dnsResolver,
            errorListener,
            enableDns
        )
    }

    /**
     * AppInterceptor is always first. The optional ones follow in a fixed order: user logging
     * (stored flag, default false), then the bug-reporting SDK's network logger (while its logs are on), then the provider's. The list is handed to
     * the client factory in this order.
     */
    private fun buildInterceptors(dbHelper: Device): List<Interceptor> = mutableListOf<Interceptor>().apply {
        add(AppInterceptor())
        if (dbHelper.database.storage.getBoolean("is_user_logging_enabled_db", false)) {
            add(UserLoggingInterceptor.create("Native"))
        }
        if (InstabugWrapper.isNetworkLogsEnabled()) {
            val interceptor = InstabugWrapper.createInterceptor()
            // The logger is null when its creation failed, and then nothing is added.
            interceptor?.let { add(it) }
        }
        val interceptor = InterceptorProvider.getInterceptor()
        interceptor?.let { add(it) }
    }

    /**
     * Answers the network client's questions about the auth token and refresh settings, and routes
     * error and session events to ErrorHandler and NetworkEventHandler.
     */
    class NetworkCallback(private val device: Device, private val module: NetworkModule) : NetworkClientContract.Callback {
        override fun getToken(): String {
            // Returns only the value part of the authorization header pair; getTokenHeader returns
            // the name and value together.
            return RequestHeaders(device).authorizationHeader().second
        }

        /**
         * A body with an error object reaches ErrorHandler.handle along with the GraphQL flag from
         * parseResponse; a null, non-JSON or error-free body returns false without calling the
         * handler.
         */
        override fun handleError(httpCode: Int, body: String?, url: String): Boolean {
            val errorHandler = ErrorHandler.getInstance()
            val result = parseResponse(httpCode, body, url)
            val errorModel = result.first
            return if (errorModel != null) errorHandler.handle(errorModel.error, result.second) else false
        }

        override fun handleEndpointError(httpCode: Int, body: String?, url: String): Boolean {
            val result = parseResponse(httpCode, body, url)
            val errorHandler = ErrorHandler.getInstance()
            val errorModel = result.first
            // Passes the endpoint taken from the error model, which for a GraphQL error is the
            // first entry of its path.
            return if (errorModel != null) errorHandler.handleEndpoint(result.second, errorModel.error.apiEndPoint) else false
        }

        override fun getTokenHeader(): Pair<String, String> {
            return RequestHeaders(device).authorizationHeader()
        }

        override fun onUnauthorized(silent: Boolean) {
            // A blank or missing access token means no one is logged in, so there is no session to
            // expire.
            val isUserLogged = !device.database.storage.getAccessToken().isNullOrBlank()

            if (!silent && isUserLogged) {
                // Posting to the main looper runs the session-expiry handling on the UI thread
                // whatever thread reported the 401.
                Handler(Looper.getMainLooper()).post { onMainThreadDismiss() }
            }
        }

        private fun onMainThreadDismiss() {
            NetworkEventHandler.getInstance().onSessionExpired()
        }

        override fun onForceUpdateRequired() {
            // Always posted to the main looper, with no login check, unlike onUnauthorized.
            Handler(Looper.getMainLooper()).post { onMainThreadForceUpdate() }
        }

        private fun onMainThreadForceUpdate() {
            NetworkEventHandler.getInstance().onForceUpdate()
        }

        override fun getTokenRefreshUrl(): String {
            return FeatureFactory.getInstance()
                .getFeatureConfig()
                .getTokenRefreshUrl()
        }

        override fun getTokenRequestCoolOffPeriod(): Long {
            return FeatureFactory.getInstance()
                .getFeatureConfig()
                .tokenReqCoolOffPeriodInMillis
        }
    }

    fun provideOkHttpClient(networkClient: NetworkClient): OkHttpClient = networkClient.client()

    /**
     * The Lazy client is resolved here, and the Retrofit instance is also stored in
     * ApiClientHolder as a side effect, so that holder is set only after this provider runs.
     */
    fun provideWebSocketFactory(networkClient: Lazy<NetworkClient>): ApiClient = networkClient.get().retrofitInstance()
        .also { ApiClientHolder.apiClient = it }

    /**
     * The Lazy is resolved only when this runs, and Retrofit builds the HttpInterface
     * implementation from it.
     */
    fun provideHttpInterface(retrofit: Lazy<ApiClient>): HttpInterface {
        return retrofit.get().create(HttpInterface::class.java)
    }

    fun provideGraphQLRepository(graphQLClient: GraphQLClient, device: Device): GraphQLRepository = GraphQLRepositoryImpl(graphQLClient, device)

    fun provideServiceProvider(options: ServiceProvider.Options): ServiceProvider =
        ServiceProvider(options.appService, options.graphQLRepository, options.platformService, givenEventServices = options.eventService)

    fun provideGraphQLClient(provider: GraphQLClientProvider, networkClient: NetworkClient, device: Device): GraphQLClient {
        val isDebug = DreamApplication.getApp().isDebugMode()
        val graphqlUrl: String = ApiUrls.getGraphqlBaseUrl()
        // DATE and DATETIME scalars share the same adapter type, each with its own instance.
        val customTypes = listOf(CustomScalar(CustomType.DATE, DateTypeAdapter()), CustomScalar(CustomType.DATETIME, DateTypeAdapter()))
        // The third argument is a string built by decodeString from a byte array and a key.
        return provider.create(
            networkClient,
            graphqlUrl,
            decodeString(byteArrayOf(-119, -119, -120, -121, -125, -122, -123, -124, -125, -126, -127), 126 - TextUtils.lastIndexOf("", '0', 0), null, null).intern(),
            customTypes,
            isDebug
        )
    }

    fun provideFactory(infrastructure: Infrastructure) = infrastructure.getGraphQLClientProvider()

    fun provideSubscriptionClient(
        subscriptionClient: SubscriptionClient,
        exponentialWithJitterBackoffPolicy: ExponentialWithJitterBackoffPolicy
    ): SubscriptionManager = SubscriptionManagerImpl(subscriptionClient, context, exponentialWithJitterBackoffPolicy)

    fun provideBackoffPolicy(exponentialWithJitterBackoffPolicy: ExponentialWithJitterBackoffPolicy): BackoffPolicy = exponentialWithJitterBackoffPolicy

    /**
     * The client built here is separate from the main NetworkClient, so none of the interceptors,
     * cookies or DNS selection of createNetworkClient apply to subscriptions.
     */
    fun provideWebSocket(context: Context): SubscriptionClient {
        val url = ApiUrls.getWebSocketUrl()
        val graphQLUrl = ApiUrls.getGraphqlBaseUrl()
        // A ping every 25 seconds keeps the websocket from sitting idle; the same client also
        // carries the plain HTTP calls to the GraphQL URL.
        val okHttpClient = OkHttpClient.Builder()
            .pingInterval(25, TimeUnit.SECONDS).build()
        // Subscriptions run over a websocket transport that shares the pinging client
        return SubscriptionClient.builder()
            .serverUrl(graphQLUrl)
            .subscriptionTransportFactory(WebSocketTransport.Factory(url, okHttpClient))
            .okHttpClient(okHttpClient).build()
    }

    /** The API cache's settings over the client config's switch and the app's REST client. */
    fun provideApiCacheManager(appService: AppService, dataProvider: IAppDataProvider): ApiCacheManager =
        ApiCacheManager(appService, dataProvider)

    fun provideGson() = Gson()

    fun provideConverterFactory(gson: Gson): JsonConverterFactory = JsonConverterFactory.create(gson)

    /**
     * Exposes the Default implementation under the RequestClient type.
     */
    fun provideDefaultHttpClient(defaultHttpClient: RequestClient.Default) = defaultHttpClient as RequestClient

    private val isDnsEnabled: Boolean get() = DreamApplication.getApp().isDnsSelectionEnabled()

    /**
     * Parses error bodies from failed responses, and decodes strings from code arrays through a
     * fixed table.
     */
    companion object {
        // Picks decodeString's branch: bytes first, then chars, then ints.
        private var useCharDecoding = true
        private var useByteDecoding = true
        private const val decodeKey = 134
        private val decodeTable = charArrayOf(
            231.toChar(),
            244.toChar(),
            234.toChar(),
            248.toChar(),
            245.toChar(),
            239.toChar(),
            236.toChar(),
            251.toChar(),
            242.toChar()
        )

        // Returns the parsed error, or null, and a flag that is true only for a GraphQL "errors"
        // body. Examples: {"error":{...}} gives (buildErrorModel result, false); {"errors":[...]}
        // gives (parseErrorBody result, true); a body with both keys takes the "error" branch; a
        // null body, non-JSON text or a parse failure inside parseErrorBody gives (null, false).
        fun parseResponse(i: Int, str: String?, url: String): Pair<ErrorModel?, Boolean> {
            var result: Pair<ErrorModel?, Boolean>
            try {
                if (str == null) {
                    result = Pair(null, false)
                } else {
                    val obj = JSONObject(str)
                    result = if (obj.has("errors") || obj.has("error")) {
                        // Error object in the body
                        if (obj.has("error")) {
                            Pair(buildErrorModel(url, i, str), false)
                        } else {
                            // GraphQL error
                            Pair(parseErrorBody(str), true)
                        }
                    } else {
                        Pair(null, false)
                    }
                }
            } catch (exception: Exception) {
                result = Pair(null, false)
            }
            return result
        }

        // Never throws: any exception while parsing or mapping yields an empty ErrorModel.
        fun buildErrorModel(
            requestEndPoint: String,
            httpStatusCode: Int,
            errorBody: String
        ): ErrorModel {
            return try {
                // Gson returns null for an empty body, which falls through to a new empty model.
                var model: ErrorModel? = Gson().fromJson(errorBody, ErrorModel::class.java)
                if (model != null && model.error != null) {
                    model.error.httpCode = httpStatusCode
                    // The generic code field is filled from msgCode so handlers can read either
                    // one; httpCode is set only when the body had an error object.
                    model.error.code = model.error.msgCode
                } else {
                    model = ErrorModel()
                }
                // NetworkEventHandler may swap the model for another one based on the endpoint, so
                // the message fallback below checks the mapped result.
                val errorModel = NetworkEventHandler.getInstance().mapError(requestEndPoint, model)
                if (errorModel.error.msgText == null) {
                    // A missing message text is replaced with the app's HTTP 500 string resource,
                    // so the user always sees some text.
                    errorModel.error.msgText = DreamApplication.getInstance().getString(R.string.http_500_occured)
                }
                errorModel
            } catch (exception: Exception) {
                ErrorModel()
            }
        }

        /**
         * Method to parse the error body to identify the actual error object coming from the API
         */
        fun parseErrorBody(errorBody: String): ErrorModel {
            val jsonObject = JSONObject(errorBody)
            // Only the first entry of "errors" is read; a missing array, entry or key throws
            // JSONException, which parseResponse catches and turns into (null, false).
            val jsonArray = jsonObject.getJSONArray("errors").getJSONObject(0).getJSONArray("path")
            val innerJsonObject =
                jsonObject.getJSONArray("errors").getJSONObject(0).getJSONObject("error")
            val innerJsonError = jsonObject.getJSONArray("errors").getJSONObject(0).getInt("status")
            val errorModel = ErrorModel(
                innerJsonObject.getString("MsgCode"),
                innerJsonObject.getString("MsgTitle"),
                innerJsonObject.getString("MsgText")
            )
            errorModel.error.httpCode = innerJsonError
            // An empty path gives an empty endpoint string instead of an exception.
            errorModel.error.setApiEndPoint(if (jsonArray.length() > 0) jsonArray.getString(0) else "")
            return errorModel
        }

        // Builds a string of the same length as the chosen array, reading that array from its last
        // code to its first, so the output is reversed. Each code combined with key indexes
        // decodeTable, and decodeKey is subtracted from the table entry. The array for the chosen
        // branch is force-unwrapped, so passing null for it throws NullPointerException.
        private fun decodeString(byteCodes: ByteArray?, key: Int, charCodes: CharArray?, intCodes: IntArray?): String {
            // The lock on DecoderState keeps the reads of the flags and the table in one
            // consistent step across threads.
            synchronized(DecoderState.lock) {
                val table = decodeTable
                val offset = decodeKey
                return when {
                    useByteDecoding -> {
                        val result = CharArray(byteCodes!!.size)
                        var index = 0
                        val length = result.size
                        while (index < length) {
                            // The byte path adds key to the code before indexing, while the char
                            // and int paths subtract it; an index outside the table's range throws
                            // ArrayIndexOutOfBoundsException.
                            result[index] = (table[byteCodes[result.size - 1 - index] + key] - offset).toChar()
                            index++
                        }
                        String(result)
                    }
                    useCharDecoding -> {
                        val result = CharArray(charCodes!!.size)
                        var index = 0
                        val length = result.size
                        while (index < length) {
                            result[index] = (table[charCodes[result.size - 1 - index].code - key] - offset).toChar()
                            index++
                        }
                        String(result)
                    }
                    else -> {
                        val result = CharArray(intCodes!!.size)
                        var index = 0
                        val length = result.size
                        while (index < length) {
                            result[index] = (table[intCodes[result.size - 1 - index] - key] - offset).toChar()
                            index++
                        }
                        String(result)
                    }
                }
            }
        }
    }
}
