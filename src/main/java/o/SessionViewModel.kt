/*
 * Runs a two-step session flow and publishes each outcome to loginState for observers.
 * checkSession starts an IO coroutine that calls the repository's fetch, and only a 204 success
 * goes on to fetchSession, which requests consent and expects a 302 whose Location header is
 * reported. Every other success code, HTTP error status or thrown exception maps to a LoginResult,
 * usually paired with the error body that parseBody decodes. Worker-thread results use postValue,
 * while the exception handler switches to Main to set the value directly.
 */
package o

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.PathSource
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shared.Playground

class SessionViewModel @Inject constructor(
        private val providerRepository: PathSource
) : ViewModel() {

    /**
     * Only this view model can replace the LiveData, and postValue keeps only the latest value, so
     * several quick posts may reach observers as one state.
     */
    var loginState: MutableLiveData<LoginState> = MutableLiveData()
        private set
    /**
     * One Gson instance is reused by parseBody for every error body.
     */
    private val gson = Gson()

    /** Whether the device has a network to load the consent page over. */
    fun isNetworkConnected(): Boolean =
        (Playground.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * Delegates to the repository's path config; nothing here caches the answer.
     */
    fun isSessionValid(): Boolean {
        return providerRepository.getPathConfig().isValid()
    }

    /**
     * Results arrive through loginState, not as a return value, and each call starts its own
     * coroutine, so repeated calls can post interleaved states.
     */
    fun checkSession(sessionId: String) {
        // Catches anything thrown by fetch or by fetchSession, which runs in the same coroutine,
        // and reports it as EXCEPTION_COROUTINE.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(Dispatchers.Main) {
                // Assigning value directly is allowed only because this inner launch runs on
                // Dispatchers.Main.
                loginState.value = LoginState(LoginResult.EXCEPTION_COROUTINE, exception)
            }
        }
        // The coroutine belongs to viewModelScope, so clearing the view model cancels it.
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val result = providerRepository.fetch(sessionId)
            when (result) {
                is NetworkResult.Success -> {
                            // Only HTTP 204 counts as a valid check; a 200, for example, ends in
                            // CHECK_SESSION_INVALID_SUCCESS_CODE.
                            if (result.value.code() == 204) {
                                // success, do request session.
                        fetchSession(sessionId)
                    } else {
                        // postValue is required because this block runs on an IO thread.
                        loginState.postValue(
                            LoginState(LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE,
                                "BUNDLE_RESULT_GENERIC_FAIL"
                            )
                        )
                    }
                }
                is NetworkResult.Error -> {
                                // Statuses are tested in the order 400, 403, 401, then everything
                                // else, and each branch parses the body itself.
                                if (result.response.code() == 400) {
                                    val parsedBody = parseBody(result)

                                    // Each step of the chain is nullable, so a missing or
                                    // unparseable body gives null and falls through to the final
                                    // else.
                                    if (parsedBody?.error?.code == 37) {
                            // ErrorMessages is refreshed before MessageKeys supplies the consent
                            // message.
                            ErrorMessages.refresh()
                            loginState.postValue(
                                LoginState(
                                    LoginResult.ERROR_CONSENT_REQUIRED,
                                    MessageKeys.consentMessage()
                                )
                            )
                        } else if (parsedBody?.error?.code == 35) {
                            // Both outcomes report the same result.
                            loginState.postValue(LoginState(LoginResult.ERROR_INVALID_INPUT, parsedBody))
                        } else {
                            loginState.postValue(LoginState(LoginResult.ERROR_INVALID_INPUT, parsedBody))
                        }
                    } else if (result.response.code() == 403) {
                                    val parsedBody = parseBody(result)

                                    // Same consent check as the 400 branch, while any other 403
                                    // body, possibly null, is reported as CHECK_SESSION_ERROR.
                                    if (parsedBody?.error?.code == 37) {
                            ErrorMessages.refresh()
                            loginState.postValue(
                                LoginState(
                                    LoginResult.ERROR_CONSENT_REQUIRED,
                                    MessageKeys.consentMessage()
                                )
                            )
                        } else {
                            loginState.postValue(LoginState(LoginResult.CHECK_SESSION_ERROR, parsedBody))
                        }
                    } else if (result.response.code() == 401) {
                                    // The parsed body, possibly null, travels with the state so
                                    // the observer can inspect it.
                                    val parsedBody = parseBody(result)
                        if (parsedBody?.error?.code == 3) {
                            // Both outcomes report the same result.
                            loginState.postValue(LoginState(LoginResult.ERROR_USER_LOGGED_OUT, parsedBody))
                        } else {
                            loginState.postValue(LoginState(LoginResult.ERROR_USER_LOGGED_OUT, parsedBody))
                        }
                    } else {
                        // Any status other than 400, 401 and 403, such as 500, reports
                        // CHECK_SESSION_ERROR with whatever body parses.
                        loginState.postValue(LoginState(LoginResult.CHECK_SESSION_ERROR, parseBody(result)))
                    }
                                }
                is NetworkResult.Exception -> {
                            // Transport-level failures carry the throwable itself instead of a
                            // parsed body.
                            loginState.postValue(LoginState(LoginResult.CHECK_SESSION_EXCEPTION, result.throwable))
                        }
            }
        }
    }

    /**
     * Called only from checkSession after a 204, inside the same IO coroutine, so it posts with
     * postValue and its exceptions reach the same handler.
     */
    private suspend fun fetchSession(sessionId: String) {
        val result = providerRepository.fetchConsent(sessionId, true)
        when (result) {
            is NetworkResult.Success -> {
                        // A 302 is the expected success, and its Location header is handed to
                        // observers; the header value is null when the response lacks it.
                        if (result.value.code() == 302) {
                            loginState.postValue(
                                LoginState(
                                    LoginResult.MARK_CONSENT_SUCCESS,
                                    result.value.headers().get("Location")
                                )
                            )
                        } else {
                            // Any other success code, such as 200, is treated as a failure with
                            // the generic fail key.
                            loginState.postValue(
                                LoginState(
                                    LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE,
                                    "BUNDLE_RESULT_GENERIC_FAIL"
                                )
                            )
                        }
                    }
            is NetworkResult.Error -> {
                        // Parsed once up front and shared by every status branch below.
                        val parsedErrorBody = parseBody(result)
                        // A 400 gives ERROR_INVALID_INPUT and a 401 gives ERROR_USER_LOGGED_OUT;
                        // any other status, such as 500, becomes MARK_CONSENT_ERROR.
                        if (result.response.code() == 400) {
                            val parsedBody = parsedErrorBody
                            if (parsedBody?.error?.code == 35) {
                                // Both outcomes report the same result.
                                loginState.postValue(
                                    LoginState(
                                        LoginResult.ERROR_INVALID_INPUT,
                                        parsedBody
                                    )
                                )
                            } else {
                                loginState.postValue(
                                    LoginState(
                                        LoginResult.ERROR_INVALID_INPUT,
                                        parsedBody
                                    )
                                )
                            }
                        } else if (result.response.code() == 401) {
                            val parsedBody = parsedErrorBody
                            loginState.postValue(
                                LoginState(
                                    LoginResult.ERROR_USER_LOGGED_OUT,
                                    parsedBody
                                )
                            )
                        } else {
                            val parsedBody = parsedErrorBody
                            loginState.postValue(LoginState(LoginResult.MARK_CONSENT_ERROR, parsedBody))
                        }
                    }
            is NetworkResult.Exception -> {
                        // Failures thrown by fetchConsent carry the throwable as the state
                        // payload.
                        loginState.postValue(
                            LoginState(
                                LoginResult.MARK_CONSENT_EXCEPTION,
                                result.throwable
                            )
                        )
                    }
                }
            }

    /**
     * Decodes the error body as a SessionResponse, and any exception while reading or parsing
     * yields null, so callers must treat the result as optional.
     */
    private fun parseBody(result: NetworkResult.Error<Any>): SessionResponse? {
            return try {
                    gson.fromJson(
                        result.response.errorBody()?.charStream(),
                        SessionResponse::class.java
                    )
                } catch (exception: Exception) {
                    null
                }
        }

    }
