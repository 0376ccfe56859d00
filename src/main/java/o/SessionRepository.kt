package o

import android.content.Context
import android.net.ConnectivityManager
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import shared.SessionStore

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

/**
 * The auth provider's requests to its server ([baseUrl]): whether the other app's pre-auth session
 * can be signed in with the app's user (GET auth/session, 204), and the user's consent to it (POST
 * auth/consent, a 302 to the other app's redirect with its code), both with the user's refresh token.
 */
class SessionRepository(private val baseUrl: String, private val context: Context) {
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    /** The app's signed-in session. */
    val session = SessionStore

    fun isNetworkConnected(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    fun checkSession(sessionId: String): NetworkResult<Any> =
        call(Request.Builder().url("${baseUrl}auth/session?preAuthSessionId=$sessionId"))

    fun requestSession(sessionId: String, consent: Boolean): NetworkResult<Any> {
        val body = Gson().toJson(MarkConsentRequest(sessionId, consent, SessionStore.refreshToken()))
        return call(Request.Builder().url("${baseUrl}auth/consent").post(body.toRequestBody("application/json".toMediaType())))
    }

    private fun call(request: Request.Builder): NetworkResult<Any> = try {
        http.newCall(request.header("Cookie", "refreshToken=" + SessionStore.refreshToken()).build()).execute().use {
            val answer = HttpAnswer(it.code, it.headers, it.body?.string() ?: "")
            if (it.code in 200..399) NetworkResult.Success(answer) else NetworkResult.Error(answer)
        }
    } catch (e: java.io.IOException) {
        NetworkResult.Exception(e)
    }
}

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
