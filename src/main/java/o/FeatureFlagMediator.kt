/*
 * Resolves feature-flag values for callers and keeps them refreshed from a server. At construction
 * it loads default values, stored per-key strings, stored per-module JSON and the last fetch time
 * from the repository, then registers app lifecycle callbacks so returning to the foreground can
 * start a fetch. fetchConfig gates each request on the interval since the last committed fetch,
 * and performNetworkFetch runs the request in a coroutine. A successful response fills both stores
 * and persists them, and either a success or a 304 records the fetch time. getConfig and
 * getConfigValue look a key up in server values first, then stored values, then defaults.
 */
package o

import android.app.Application
import com.dream.sports.feature.constants.FlagSource
import com.dream.sports.feature.constants.LogMetaConfigValueSource
import com.dream.sports.pluggermodule.MelvofenLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import common.ResultCallback as FeatureFlagCallback
import app.FlagValue as FeatureFlagValue
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeatureFlagMediator(private val featureFlagRepository: FeatureFlagRepository) {
    private val tag = "FeatureFlagMediator"
    /**
     * Maps module name to key to default value, loaded once in init; searched only after both
     * legacy maps miss.
     */
    private var defaultValues = hashMapOf<String, HashMap<String, Any>>()
    /**
     * Epoch millis of the last committed fetch, restored from storage so the fetch interval
     * carries across process restarts; 0 means none recorded, so the first eligibility check
     * passes.
     */
    private var lastFetchTimestamp = AtomicLong(0L)
    /**
     * Holds the last-modified value from the latest successful response; handed to the repository
     * before every request and printed when a 304 arrives.
     */
    private val responseHeaders = ConcurrentHashMap<String, String>()
    /**
     * Per-key string values: the server map is filled by cacheConfigsLegacy, and the storage map
     * comes from the persisted legacy map.
     */
    private var legacyStore = ConfigStore<String>()
    /**
     * Per-module JSON objects keyed by module name, filled by cacheConfigs; no lookup in this
     * class reads them.
     */
    private var configStore = ConfigStore<JsonObject>()
    private var loggingEnabled: Boolean = false
    /**
     * Activity counter owned by the lifecycle callback object, which reads and writes it through
     * getActivityCount and setActivityCount; nothing else here interprets it.
     */
    private var instrumentation: Int = 0
    private val gson: Gson = GsonProvider.getInstance().getGson()
    /**
     * Written only when bg/fg fetching is enabled, so with it disabled the value stays whatever it
     * last was.
     */
    private var hasApiCallBeenMadeFromBgFg: Boolean = false
    /**
     * Set under the mediator lock just before handleSuccess from the value captured for that
     * request, and read by shouldCacheLegacy during that same call.
     */
    private var isApplyingBgFgResponse: Boolean = false

    /**
     * Stored values are loaded before callbacks are registered, so lookups can answer from storage
     * before any fetch completes.
     */
    init {
        defaultValues = featureFlagRepository.getDefaultConfigs()
        legacyStore.setStorageConfigs(featureFlagRepository.readStringMap("feature_flag_melvofen_legacy"))
        configStore.setStorageConfigs(featureFlagRepository.readConfigMap("feature_flag_melvofen"))
        lastFetchTimestamp =
            AtomicLong(featureFlagRepository.readLong("config_fetched_timestamp").toLong())
        registerLifecycleCallbacks()
        featureFlagRepository.setupApiService()
        loggingEnabled = featureFlagRepository.isLoggingEnabled()
    }

    fun getInstrumentation(): Int {
        return instrumentation
    }

    fun setInstrumentation(i: Int) {
        instrumentation = i
    }
    /**
     * If the settings give no context, nothing is registered and foreground fetches never happen;
     * a non-null context must be an Application or the cast throws.
     */
    private fun registerLifecycleCallbacks() {
        val applicationContext = featureFlagRepository.getSettings().getContext()
        if (applicationContext != null) {
            (applicationContext as Application).registerActivityLifecycleCallbacks(object : ForegroundBackgroundCallbacks {
                // These two overrides let the callback object keep its count in this mediator's
                // instrumentation field.
                override fun getActivityCount(): Int {
                    return getInstrumentation()
                }

                override fun setActivityCount(i: Int) {
                    setInstrumentation(i)
                }

                override fun onApplicationInForeground() {
                    MelvofenLog.debug(
                        tag,
                        "onApplicationInForeground"
                    )
                    // Background transitions only log; a foreground transition tries a fetch only
                    // when the repository enables bg/fg fetching.
                    if (featureFlagRepository.isBgFgFetchEnabled()) {
                        logEligibility()
                    }
                }

                override fun onApplicationInBackground() {
                    MelvofenLog.debug(
                        tag,
                        "onApplicationInBackground"
                    )
                }
            })
        }
    }

    /**
     * Runs the interval check and returns early if it fails; for example, with a 3600 s interval
     * and a fetch committed 10 minutes ago, nothing is fetched. fetchConfig checks eligibility
     * again.
     */
    private fun logEligibility() {
        MelvofenLog.debug(
            tag,
            "isEligibleForConfigFetch :: ${isEligibleForFetch()}"
        )
        if (!isEligibleForFetch()) {
            return
        }
        // An empty WeakReference means every callback call in performNetworkFetch finds null and
        // is skipped; restrictFrequency = false only marks the request as bg/fg-triggered.
        fetchConfig(iRemoteConfigCallback = WeakReference(null), restrictFrequency = false)
    }

    fun getSettings(): FeatureFlagSettings {
        return featureFlagRepository.getSettings()
    }

    /**
     * restrictFrequency does not bypass the interval check. An ineligible call reports onFailure
     * synchronously on the caller's thread. Exceptions are logged and not rethrown.
     */
    fun fetchConfig(
        iRemoteConfigCallback: WeakReference<FeatureFlagCallback?>,
        restrictFrequency: Boolean = true
    ) {
        try {
            if (featureFlagRepository.isBgFgFetchEnabled()) {
                // A foreground-triggered fetch passes restrictFrequency = false, so this flag
                // becomes true. Any later call with the default true clears it again.
                // performNetworkFetch captures it per request to decide whether only allowed keys
                // reach the live values.
                hasApiCallBeenMadeFromBgFg = !restrictFrequency
            }
            MelvofenLog.debug(
                tag,
                "isEligibleForConfigFetch :: ${isEligibleForFetch()}, hasApiCallBeenMadeFromBgFg:: $hasApiCallBeenMadeFromBgFg"
            )

            // Example: with a 300 s interval (300000 ms) and a call 200000 ms after the last
            // commit, 200000 > 300000 is false, so the caller gets the wait message and no request
            // is made.
            if (!isEligibleForFetch()) {
                iRemoteConfigCallback.get()?.onFailure(
                    Throwable(
                        "Last fetched before ${featureFlagRepository.getFetchIntervalSeconds()}s, wait before fetching again",
                    )
                )
                return
            } else {
                performNetworkFetch(iRemoteConfigCallback)
            }

        } catch (e: Exception) {
            MelvofenLog.logException(
                "FeatureFlagProcessResponse",
                e
            )
        }
    }

    /**
     * The comparison is strict, so exactly one interval after the last commit is still ineligible.
     * If the clock moves back before lastFetchTimestamp, the difference is negative and fetching
     * is blocked.
     */
    private fun isEligibleForFetch(): Boolean {
        val curTimeStamp = System.currentTimeMillis()
        val conigFetchThresholdDurationInSeconds = featureFlagRepository.getFetchIntervalSeconds() * 1000L
        return (curTimeStamp - lastFetchTimestamp.get()) > conigFetchThresholdDurationInSeconds
    }

    /**
     * A key in the server map wins even when storage also has it. Defaults are scanned module by
     * module, and the first module holding the key wins; HashMap order is unspecified, so a key
     * duplicated across modules gives no fixed winner. A null default comes back as the text
     * "null". A miss or an exception returns null.
     */
    fun getConfig(key: String): String? {
        try {
            if (legacyStore.getServerConfigs().containsKey(key)) {
                val requestedValue = legacyStore.getServerConfigs()[key].toString()
                logResolution(
                    requestedKey = key, requestedValue = requestedValue,
                    responseSource = LogMetaConfigValueSource.SERVER.toString()
                )
                return requestedValue
            } else {
                if (legacyStore.getStorageConfigs().containsKey(key)) {
                    val requestedValue = legacyStore.getStorageConfigs()[key].toString()
                    logResolution(
                        requestedKey = key, requestedValue = requestedValue,
                        responseSource = LogMetaConfigValueSource.STORAGE.toString()
                    )
                    return requestedValue
                } else {
                    for ((moduleName, moduleFields) in defaultValues) {
                        if (moduleFields.containsKey(key)) {
                            val requestedValue = moduleFields[key].toString()
                            logResolution(
                                requestedKey = key, requestedValue = requestedValue,
                                responseSource = LogMetaConfigValueSource.DEFAULT_CONSUMER.toString()
                            )
                            return requestedValue
                        }
                    }
                }

            }
        } catch (e: Exception) {
            // The key and exception class are logged, then control falls through to the null
            // return.
            val errorMap = mutableMapOf<String, String?>()
            errorMap["requestedKey"] = key
            errorMap["exceptionClass"] = e::class.java.name
            MelvofenLog.logException(
                "FeatureFlagNonFatalException",
                e, errorMap
            )
        }
        return null
    }

    /**
     * Emits one info entry per resolved lookup, only when logging was enabled at construction.
     */
    private fun logResolution(requestedKey: String, requestedValue: String, responseSource: String) {
        if (loggingEnabled != null && loggingEnabled) {
            val metaData = mutableMapOf<String, String?>()
            metaData["requestedKey"] = requestedKey
            metaData["responseSource"] = responseSource
            metaData["requestedValue"] = requestedValue
            MelvofenLog.info(
                "FeatureFlagConfigResolverSource",
                "getConfig success, returning from $responseSource config",
                metaData
            )
        }
    }

    /**
     * Follows the same lookup order as getConfig, so a change to one must be mirrored in the
     * other. Defaults are tagged STATIC, and a miss or exception yields a null value tagged NULL.
     */
    fun getConfigValue(key: String): FeatureFlagValue {
        try {
            if (legacyStore.getServerConfigs().containsKey(key)) {
                val requestedValue = legacyStore.getServerConfigs()[key].toString()
                logResolution(
                    requestedKey = key, requestedValue = requestedValue,
                    responseSource = LogMetaConfigValueSource.SERVER.toString()
                )
                return FeatureFlagValue(requestedValue, FlagSource.SERVER)
            } else {
                if (legacyStore.getStorageConfigs().containsKey(key)) {
                    val requestedValue = legacyStore.getStorageConfigs()[key].toString()
                    logResolution(
                        requestedKey = key, requestedValue = requestedValue,
                        responseSource = LogMetaConfigValueSource.STORAGE.toString()
                    )
                    return FeatureFlagValue(requestedValue, FlagSource.STORAGE)
                } else {
                    for ((moduleName, moduleFields) in defaultValues) {
                        if (moduleFields.containsKey(key)) {
                            val requestedValue = moduleFields[key].toString()
                            logResolution(
                                requestedKey = key, requestedValue = requestedValue,
                                responseSource = LogMetaConfigValueSource.DEFAULT_CONSUMER.toString()
                            )
                            return FeatureFlagValue(requestedValue, FlagSource.STATIC)
                        }
                    }
                }

            }
        } catch (e: Exception) {
            val errorMap = mutableMapOf<String, String?>()
            errorMap["requestedKey"] = key
            errorMap["exceptionClass"] = e::class.java.name
            MelvofenLog.logException(
                "FeatureFlagNonFatalException",
                e, errorMap
            )
        }
        return FeatureFlagValue(null, FlagSource.NULL)
    }

    /**
     * The bg/fg flag is captured before launch, so a later fetchConfig call that changes it does
     * not affect how this response is applied. Caller callbacks run in child coroutines on the
     * InstrumentAction dispatcher.
     */
    private fun performNetworkFetch(callback: WeakReference<FeatureFlagCallback?>) {
        val fromBgFg = hasApiCallBeenMadeFromBgFg
        CoroutineScope(CoroutineDispatchers.valueOf()).launch {
            featureFlagRepository.setRequestHeaders(responseHeaders)
            featureFlagRepository.setupApiService()
            val requestTimeStamp = System.currentTimeMillis()
            val responseTimeStamp: Long
            val metaData = mutableMapOf<String, String?>()
            metaData["requestTimeStamp"] = requestTimeStamp.toString()
            // Exactly one of three outcomes is handled. Only Success and a 304 Error commit the
            // fetch time, so other errors leave the interval counted from the previous commit.
            when (val networkState = featureFlagRepository.fetchConfigs()) {
                is NetworkState.Success<*> -> {
                    responseTimeStamp = System.currentTimeMillis()
                    metaData["responseTimeStamp"] = responseTimeStamp.toString()
                    // "200" is recorded for every Success without reading the real status code.
                    metaData["statusCode"] = "200"
                    MelvofenLog.info(
                        "FeatureFlagNetwork",
                        "Network request successful with data: ${networkState.getData()}",
                        metaData
                    )
                    // The lock keeps one response's flag assignment and store updates from
                    // interleaving with another concurrent response's.
                    synchronized(this@FeatureFlagMediator) {
                        isApplyingBgFgResponse = fromBgFg
                        handleSuccess(networkState)
                    }
                    // Runs even when handleSuccess swallowed a parsing exception, so a malformed
                    // body still restarts the interval and reports success.
                    setCommitted()
                    launch(CoroutineDispatchers.InstrumentAction()) {
                        callback.get()?.onSuccess()
                    }
                }

                is NetworkState.Error<*> -> {
                    responseTimeStamp = System.currentTimeMillis()
                    metaData["responseTimeStamp"] = responseTimeStamp.toString()
                    metaData["statusCode"] = networkState.getResponse().getRaw().code().toString()
                    // A 304 leaves both stores untouched but commits the fetch time and reports
                    // success, treating the cached values as current.
                    if (networkState.getResponse().getCode() == 304) {
                        MelvofenLog.info(
                            "FeatureFlagNetwork",
                            "Network request success with empty response: ${networkState.getResponse().getRaw()
                                .message()} | last-modified: ${responseHeaders["last-modified"]}",
                            metaData
                        )
                        setCommitted()
                        launch(CoroutineDispatchers.InstrumentAction()) {
                            callback.get()?.onSuccess()
                        }
                    } else {
                        MelvofenLog.error(
                            "FeatureFlagNetwork",
                            "Network request error with response: ${networkState.getResponse().getRaw().message()}",
                            metaData
                        )
                        // Parses the error body for a message; if parsing yields nothing, a
                        // message is built from the raw code and text.
                        val response = parseErrorResponse(networkState)
                        if (response != null) {
                            launch(CoroutineDispatchers.InstrumentAction()) {
                                callback.get()?.onFailure(Throwable(response.getError()?.getMessage()))
                            }
                        } else {
                            launch(CoroutineDispatchers.InstrumentAction()) {
                                val listener = callback.get()
                                if (listener != null) {
                                    // Example: code 503 with message "Service Unavailable" becomes
                                    // "Failed with code 503& msgService Unavailable".
                                    val builder = StringBuilder()
                                        .append("Failed with code ")
                                        .append(networkState.getResponse().getRaw().code())
                                        .append("& msg")
                                        .append(networkState.getResponse().getRaw().message())
                                    listener.onFailure(Throwable(builder.toString()))
                                }
                            }
                        }
                    }
                }

                is NetworkState.ApiException -> {
                    // An API exception neither commits the fetch time nor touches the stores; only
                    // the error message reaches the callback.
                    responseTimeStamp = System.currentTimeMillis()
                    metaData["responseTimeStamp"] = responseTimeStamp.toString()
                    metaData["statusCode"] = "APIException"
                    val exceptionOnly = networkState.getErrorMessage()
                    MelvofenLog.error(
                        "FeatureFlagNetwork",
                        "ErrorCode: APIException | Network request api exception with response: $exceptionOnly",
                        metaData
                    )
                    launch(CoroutineDispatchers.InstrumentAction()) {
                        callback.get()?.onFailure(Throwable(networkState.getErrorMessage()))
                    }
                }
            }
        }
    }

    /**
     * Persists under the same key init reads, so the next process start resumes the interval from
     * this moment.
     */
    private fun setCommitted() {
        lastFetchTimestamp = AtomicLong(System.currentTimeMillis())
        featureFlagRepository.writeLong(
            "config_fetched_timestamp",
            lastFetchTimestamp.get()
        )
    }

    /**
     * Returns null when parsing throws; the exception is logged, not rethrown.
     */
    private fun parseErrorResponse(networkState: NetworkState.Error<*>): FeatureFlagResponse? {
        var response: FeatureFlagResponse? = null
        try {
            val errorBody = networkState.getResponse().getErrorBody()
            response = gson.fromJson(errorBody?.charStream(), FeatureFlagResponse::class.java)
        } catch (e: Exception) {
            MelvofenLog.error(
                "FeatureFlagProcessResponse",
                "json conversion failure exception: ${e.message}"
            )
        }
        return response
    }

    /**
     * Stores the headers first, then round-trips the generic body through Gson JSON to turn it
     * into a FeatureFlagListWrapper. The legacy store is filled before the module store. Any
     * exception, such as the ResponseWrapper cast failing, is logged, and a store already updated
     * stays updated.
     */
    private fun handleSuccess(successState: NetworkState.Success<*>) {
        try {
            extractResponseHeaders(successState)
            val responseWrapper = successState.getData() as ResponseWrapper
            val list = gson.fromJson(
                gson.toJson(responseWrapper.getBody()),
                FeatureFlagListWrapper::class.java
            ).getFeatureFlags() as List<FeatureFlagData>
            cacheConfigsLegacy(list)
            cacheConfigs(list)
        } catch (e: Exception) {
            MelvofenLog.logException(
                "FeatureFlagProcessResponse",
                e
            )
        }
    }

    /**
     * Flattens every module's fields into one key-to-string map; a key repeated in a later module
     * overwrites the earlier one. Server-map entries are only added or overwritten, never removed,
     * so keys missing from a new response keep their old live values.
     */
    private fun cacheConfigsLegacy(moduleConfigList: List<FeatureFlagData>) {
        val configListIterator = moduleConfigList.listIterator()
        var configIndividualData: FeatureFlagData? = null
        val mapLegacy = ConcurrentHashMap<String, String>()
        while (configListIterator.hasNext()) {
            configIndividualData = configListIterator.next()

            try {
                // Modules without a config object are skipped.
                val moduleFields = configIndividualData.getConfig() ?: continue
                val keys: Iterator<String> = moduleFields.keySet().iterator()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val element = moduleFields[key]
                    val objectStr = element
                        .getAsString()
                    mapLegacy[key] = objectStr
                    // Example: with allowed keys ["a"] and fields {a:"1", b:"2"} during a
                    // restricted apply, the live map gets only a=1, while mapLegacy keeps both and
                    // they are persisted.
                    if (shouldCacheLegacy()) {
                        val list = configIndividualData.getAllowedKeys()
                        if (list != null && list.contains(key)) {
                            legacyStore.getServerConfigs()[key] = objectStr
                        } else {
                            continue
                        }
                    } else {
                        legacyStore.getServerConfigs()[key] = objectStr
                    }
                }
            } catch (e: IllegalStateException) {
                MelvofenLog.error(
                    tag,
                    "cacheConfigsLegacy: ${e.message}"
                )
                // Returning here skips writeMap, so storage keeps its previous map while keys
                // already put in the server map stay.
                return
            }
        }
        // The full response is persisted regardless of allowed keys, so the storage fallback can
        // hold values the live map rejected.
        featureFlagRepository.writeMap("feature_flag_melvofen_legacy", mapLegacy)
    }

    // After a foreground/background triggered fetch, only keys listed by the config are applied to the live values
    private fun shouldCacheLegacy(): Boolean {
        return featureFlagRepository.isBgFgFetchEnabled() && isApplyingBgFgResponse
    }

    /**
     * Stores each module's whole JSON object under its module name, replacing that module's
     * earlier entry; allowed keys are not applied here.
     */
    private fun cacheConfigs(moduleConfigList: List<FeatureFlagData>) {
        val configListIterator = moduleConfigList.listIterator()
        var configIndividualData: FeatureFlagData? = null
        while (configListIterator.hasNext()) {
            configIndividualData = configListIterator.next()
            try {
                val moduleFields = configIndividualData.getConfig() ?: continue
                configStore.getServerConfigs()[configIndividualData.getModuleName()] = moduleFields
            } catch (e: IllegalStateException) {
                MelvofenLog.error(
                    tag,
                    "cacheConfigs: ${e.message}"
                )
                // Returning here skips persistence for the whole response.
                return
            }
        }
        // The accumulated server map is persisted, including modules from earlier responses that
        // are absent from this one.
        featureFlagRepository.writeMap("feature_flag_melvofen", configStore.getServerConfigs())
    }

    /**
     * The header is parsed as a Long and stored back as text. A non-numeric value throws, the
     * exception is logged, and the previous value is kept. A missing header also leaves the old
     * value in place.
     */
    private fun extractResponseHeaders(successState: NetworkState.Success<*>) {
        try {
            val responseWrapper = successState.getData() as ResponseWrapper
            val lastModified = responseWrapper.getRaw().headers().get("last-modified")
            if (lastModified != null) {
                responseHeaders["last-modified"] = lastModified.toLong().toString()
            }
        } catch (e: Exception) {
            MelvofenLog.error(
                tag,
                "extractResponseHeaders failure with exception: ${e.message}"
            )
        }
    }

    // Holds the configs read from storage and the configs received from the server
    class ConfigStore<T>() {
        /**
         * Replaced wholesale by setStorageConfigs, which keeps the caller's map itself rather than
         * copying entries.
         */
        private var storage = ConcurrentHashMap<String, T> ()
        /**
         * Starts empty and is mutated in place by callers through getServerConfigs.
         */
        private var server = ConcurrentHashMap<String, T>()

        fun setStorageConfigs(storageConfigs: ConcurrentHashMap<String, T>) {
            this.storage = storageConfigs
        }

        fun getStorageConfigs(): ConcurrentHashMap<String, T> {
            return storage
        }

        fun getServerConfigs(): ConcurrentHashMap<String, T> {
            return server
        }
    }
}
