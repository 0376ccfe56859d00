package o

import okhttp3.Headers
import okhttp3.ResponseBody

/** How a plug-in request went (o.FeatureFlagMediator): an answer, an HTTP failure, or no answer. */
sealed class NetworkState {
    class Success<T>(private val data: T) : NetworkState() {
        fun getData(): T = data
    }

    class Error<T>(private val response: ResponseWrapper) : NetworkState() {
        fun getResponse(): ResponseWrapper = response
    }

    class ApiException(private val errorMessage: String?) : NetworkState() {
        fun getErrorMessage(): String? = errorMessage
    }
}

/** A plug-in host's answer: its code and message, its parsed body, its error body and headers. */
class ResponseWrapper(
    private val code: Int,
    private val message: String,
    private val body: Any?,
    private val errorBody: ResponseBody?,
    private val headers: Headers = Headers.headersOf()
) {
    fun getCode(): Int = code

    fun getBody(): Any? = body

    fun getErrorBody(): ResponseBody? = errorBody

    fun getRaw(): Raw = Raw()

    /** The answer's status line and headers. */
    inner class Raw {
        fun code(): Int = code

        fun message(): String = message

        fun headers(): Headers = headers
    }
}

/** The feature-flag host's answer: the flags by module. */
class FeatureFlagListWrapper(private val featureFlags: List<FeatureFlagData>?) {
    fun getFeatureFlags(): List<FeatureFlagData> = featureFlags.orEmpty()
}

/** A module's flags: its name, its config (a flag's key to its value) and the keys a foreground fetch may change. */
class FeatureFlagData(private val moduleName: String?, private val config: com.google.gson.JsonObject?, private val allowedKeys: List<String>?) {
    fun getModuleName(): String = moduleName.orEmpty()

    fun getConfig(): com.google.gson.JsonObject? = config

    fun getAllowedKeys(): List<String>? = allowedKeys
}

/** The feature-flag host's error answer. */
class FeatureFlagResponse(private val error: Error?) {
    fun getError(): Error? = error

    class Error(private val message: String?) {
        fun getMessage(): String? = message
    }
}
