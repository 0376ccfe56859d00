package o

import com.dream.sports.provider.viewmodels.LoginResult
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/** One outcome of the auth provider's requests: the server's answer (2xx and 3xx), its error answer, or what kept it from answering. */
sealed class NetworkResult<out T> {
    class Success<out T>(val value: HttpAnswer) : NetworkResult<T>()
    class Error<out T>(val response: HttpAnswer) : NetworkResult<T>()
    class Exception(val throwable: Throwable) : NetworkResult<Nothing>()
}

/** A server's answer: its code, headers and body. */
class HttpAnswer(private val code: Int, private val headers: okhttp3.Headers, private val body: String) {
    fun code(): Int = code
    fun headers(): okhttp3.Headers = headers
    fun errorBody(): ResponseBody = body.toResponseBody()
}

/** What the server says an auth provider request failed on: its error code and message. */
class SessionResponse(val error: Error?) {
    class Error(val code: Int, val message: String?)
}

/** A session outcome handed to the auth provider screen: the result and its data (redirect, error or throwable). */
class LoginState(val result: LoginResult, val data: Any?)

/** The auth provider's texts that the server may change. */
object ErrorMessages {
    /** The consent texts are read anew when the server asks for consent. */
    fun refresh() {
    }
}

/** The auth provider's message keys. */
object MessageKeys {
    fun consentMessage(): String = "CONSENT_REQUIRED"
}
