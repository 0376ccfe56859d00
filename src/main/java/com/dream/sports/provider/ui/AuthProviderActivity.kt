/*
 * Runs a provider login screen and reports its outcome to the caller as an activity result.
 * onCreate checks the current process name against ProcessWhitelist, reads the redirect URI and
 * api key from the intent extras, binds the views, then sets up Playground with the auth-provider
 * plugin and gets an AuthViewModel from that plugin's factory. The view model's loginState drives
 * handleResult, which either finishes with a result bundle or, when consent is required, loads a
 * consent page into the WebView. That page reports back through AuthJsBridge, and WebView errors
 * set loadError and show the error group. Each reported result goes through finishWithResult, and
 * the screen switches between four view groups: toolbar, loader, web page and generic error.
 */
package com.dream.sports.provider.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import com.dream.sports.provider.AuthActivityResult
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.android.material.appbar.AppBarLayout
import o.AuthProviderClickListener
import o.LoginState as LoginResponse
import o.SessionResponse as ServerAPIError
import o.SessionViewModel as AuthViewModel
import shared.ApiKey
import shared.AuthProviderPlugin
import shared.HttpConfig
import shared.NetworkSettings
import shared.Playground
import shared.PlaygroundConfig
import shared.PluginConfig
import shared.PluginNetworkConfig
import shared.ProcessWhitelist
import shared.R
import shared.RequestPolicy
import shared.RetryConfig
import shared.SessionStore
import shared.StringKeyState
import shared.TimeoutConfig

class AuthProviderActivity : AppCompatActivity() {

    private var redirectUri = ""
    /**
     * Holds the data string from the last SOMETHING_WENT_WRONG or unrecognised bridge status. It
     * is handed back when the user presses back, or presses the error button while its text is not
     * R.string.retry.
     */
    private var resultData = ""
    /**
     * Set to true by the WebView error callbacks for the consent path and reset to false before
     * each load. onPageFinished reads it to choose between showing the page and showing the error
     * group.
     */
    var loadError: Boolean = false
    /**
     * Falls back to "default-api-key" when the extra is missing. It is only read when Playground
     * is not yet initialized.
     */
    private var apiKey = ""
    /**
     * Built with a string template, so a missing query parameter becomes the text "null" rather
     * than a Kotlin null. This value is what checkSession receives.
     */
    private var preAuthSessionId = ""

    /**
     * These views are assigned only in bindViews, which runs only when the redirect URI is
     * non-empty. Code that touches them must not run on the early-finish paths.
     */
    private lateinit var retryButton: AppCompatButton
    lateinit var webView: WebView
    lateinit var webViewGroup: Group
    lateinit var loaderGroup: Group
    lateinit var genericErrorGroup: Group
    lateinit var toolbarLayout: AppBarLayout

    /**
     * Assigned partway through initMelvofen. loadAuthPage reads it, so that method must only run
     * after initMelvofen has reached the assignment.
     */
    lateinit var viewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Together with the call after finish(), this turns off both the enter and exit
        // animations.
        overridePendingTransition(0,0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_layout)

        // isProcessAllowed returns true when the process is not whitelisted, and it has already
        // finished with a result by then, so onCreate stops here.
        if (isProcessAllowed()) return

        parseIntent(intent)
        validateRedirectUri()
    }

    private fun isProcessAllowed(): Boolean {
        // The name comes from currentProcessName. A name not in
        // ProcessWhitelist.allowedProcesses() ends with cause NON_WHITELISTED_HOST.
        if (ProcessWhitelist.allowedProcesses().contains(currentProcessName()).not()) {
            finishWithResult(
                code = "SOMETHING_WENT_WRONG",
                cause = "NON_WHITELISTED_HOST",
                data = ""
            )
            return true
        }
        return false
    }

    private fun parseIntent(intent: Intent) {
        // extras may be null. Both lookups then fall through to their defaults.
        val extras = intent.extras
        redirectUri = extras?.getString("redirect_uri")
            ?: ""

        apiKey = extras?.getString("apiKey")
            ?: "default-api-key"

        val uri = Uri.parse(redirectUri)
        preAuthSessionId = "${uri.getQueryParameter("preAuthSessionId")}"
    }

    private fun validateRedirectUri() {
        // An empty redirect URI finishes with REDIRECT_URI_EMPTY before any views are bound or any
        // network setup happens.
        if (redirectUri.isEmpty()) {
            finishWithResult(
                code = "SOMETHING_WENT_WRONG",
                cause = "REDIRECT_URI_EMPTY",
                data = ""
            )
        } else {
            // Order matters here. Views must be bound before the observer can call handleResult or
            // loadAuthPage, and preAuthSessionId must be set before initMelvofen passes it to
            // checkSession.
            bindViews()
            parseRedirectUri()
            // Any exception during Playground or view-model setup is printed and swallowed. No
            // result is set in that case and the loader stays visible.
            try {
                initMelvofen()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun parseRedirectUri() {
        val uri = Uri.parse(redirectUri)
        preAuthSessionId = "${uri.getQueryParameter("preAuthSessionId")}"
    }

    private fun bindViews() {
        requireViewById<ImageView>(R.id.ivBack).setOnClickListener(AuthProviderClickListener(this))

        retryButton = requireViewById(R.id.retryGeneric)
        webView = requireViewById(R.id.webView)
        webViewGroup = requireViewById(R.id.webViewGroup)
        loaderGroup = requireViewById(R.id.loaderGroup)
        genericErrorGroup = requireViewById(R.id.genericErrorGroup)
        toolbarLayout = requireViewById(R.id.toolbar_layout)

        // The button's role depends on its text. After loadAuthPage sets it to R.string.retry in
        // the offline case, a click shows the loader and tries again. Any other text finishes with
        // SOMETHING_WENT_WRONG and the stored resultData.
        retryButton.setOnClickListener {
            val currentButtonText = retryButton.text.toString()
            if (currentButtonText == getString(R.string.retry)) {
                loaderGroup.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.GONE
                webViewGroup.visibility = View.GONE
                loadAuthPage()
            } else {
                finishWithResult("SOMETHING_WENT_WRONG", -1, "", resultData)
            }
        }

        // The starting state shows only the toolbar and the loader, until handleResult or the
        // WebView callbacks change it.
        toolbarLayout.visibility = View.VISIBLE
        webViewGroup.visibility = View.GONE
        loaderGroup.visibility = View.VISIBLE
        genericErrorGroup.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back reports LOGIN_DISMISSED with resultData, which stays empty unless the bridge has
        // stored something in it.
        finishWithResult(
            code = "LOGIN_DISMISSED",
            cause = "",
            data = resultData
        )
    }

    private fun initMelvofen() {
        // These values end up in HttpConfig: connectTimeout is 1000 ms, readTimeout is
        // TimeoutConfig(20000L, true), and cachePolicy is RequestPolicy(3, RetryConfig(5000L,
        // LINEAR)).
        val retryPolicy = RetryConfig(5000L, RetryPolicy.LINEAR)

        val cachePolicy = RequestPolicy(3, retryPolicy)

        val timeout = TimeoutConfig(20000L, true)

        val httpParams = HttpConfig(
            baseUrl = "https://auth.provider.example/",
            httpLogEnabled = false,
            connectTimeout = 1000L,
            readTimeout = timeout,
            cachePolicy = cachePolicy
        )

        val builder = PluginNetworkConfig.Builder(true).setHttpConfig(httpParams)
        val config = builder.build()

        // Pairs the AuthProviderPlugin constructor reference with the plugin name. The cast to
        // NetworkSettings throws ClassCastException if build() returns another type, and the catch
        // in validateRedirectUri absorbs it.
        val pluginConfig = PluginConfig(
            ::AuthProviderPlugin, Plugins.AUTH_PROVIDER.pluginName,
            config as NetworkSettings
        )

        // If Playground was already initialized earlier in this process, the plugin is only
        // registered. Otherwise Playground is first initialized with httpParams, the plugin list
        // and the api key.
        if (Playground.isInitialized()) {
            Playground.register(pluginConfig)
        } else {
            val key = ApiKey(apiKey)
            val pluginList = arrayListOf(pluginConfig)
            val playground = PlaygroundConfig(httpParams, pluginList, key)
            Playground.init(playground, this)
            Playground.register(pluginConfig)
        }

        // A wrong plugin type fails the cast here, and that failure is caught in
        // validateRedirectUri.
        val plugins = (Playground.getPlugin(Plugins.AUTH_PROVIDER)
                as AuthProviderPlugin)
        val factory = plugins.factory

        // The provider is scoped to this activity, so the same AuthViewModel is returned across
        // configuration changes, and it is created through the plugin's factory.
        val vm = ViewModelProvider(this, factory)[AuthViewModel::class.java]
        this.viewModel = vm

        // Observing with the activity as lifecycle owner means results are delivered only while
        // the activity is at least started.
        vm.loginState.observe(this) {
            handleResult(it)
        }

        // This starts the flow. Its outcome arrives later through loginState, not as a return
        // value.
        vm.checkSession(preAuthSessionId)
    }

    /**
     * The type of response.data depends on the case: a String URI for MARK_CONSENT_SUCCESS, a
     * ServerAPIError for the error cases, and a Throwable for the exception cases. A failed cast
     * or a null hit by !! ends in the catch below.
     */
    private fun handleResult(response: LoginResponse?) {
        // Description of the result, not used further
        "LoginResult: " + response?.result?.name
        try {
            when (response?.result) {
                LoginResult.MARK_CONSENT_SUCCESS -> {
                    // For example, a redirect whose query is code=abc&state=x gives authCode
                    // "abc", which is returned as data with LOGIN_SUCCESS. A missing code throws
                    // at !! and becomes SOMETHING_WENT_WRONG.
                    val redirectUri = response.data as String

                    val authCode =
                        Uri.parse(redirectUri).getQueryParameter("code")!!

                    finishWithResult(
                        "LOGIN_SUCCESS",
                        -1,
                        "",
                        authCode
                    )
                }
                // The cause carries the enum's string, and data stays empty.
                LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE -> {
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        -1,
                        LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE.string,
                        ""
                    )
                }

                LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE -> {
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        -1,
                        LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE.string,
                        ""
                    )
                }

                // The server error's code and message become errorCode and errorCause.
                LoginResult.CHECK_SESSION_ERROR,
                LoginResult.MARK_CONSENT_ERROR,
                LoginResult.ERROR_INVALID_INPUT -> {
                    (response.data as ServerAPIError)
                        .let {
                            finishWithResult(
                                code = "SOMETHING_WENT_WRONG",
                                errorCode = it.error!!.code,
                                cause = it.error!!.message,
                                data = ""
                            )
                        }
                }

                // The cause is the throwable's localized message, or BUNDLE_RESULT_GENERIC_FAIL
                // when there is none, and data is OPEN_LOGIN_FLOW.
                LoginResult.CHECK_SESSION_EXCEPTION,
                LoginResult.MARK_CONSENT_EXCEPTION,
                LoginResult.EXCEPTION_COROUTINE -> {
                    (response.data as Throwable)
                        .let {
                            finishWithResult(
                                "SOMETHING_WENT_WRONG",
                                errorCode = -1,
                                cause = it.localizedMessage
                                    ?: "BUNDLE_RESULT_GENERIC_FAIL",
                                data = "OPEN_LOGIN_FLOW"
                            )
                        }
                }

                // This is the only case that keeps the activity open: the consent page is loaded
                // instead of finishing.
                LoginResult.ERROR_CONSENT_REQUIRED -> {
                    loadAuthPage()
                }
                // Same mapping as the error cases, but with code LOGGED_OUT.
                LoginResult.ERROR_USER_LOGGED_OUT -> {
                    (response.data as ServerAPIError).let {
                        finishWithResult(
                            code = "LOGGED_OUT",
                            errorCode = it.error!!.code,
                            cause = it.error!!.message,
                            data = ""
                        )
                    }
                }

                else -> {
                    // Reached for a null response and for any LoginResult not listed above.
                    finishWithResult(
                        "SOMETHING_WENT_WRONG", -1, "",
                        "OPEN_LOGIN_FLOW"
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception thrown inside the mapping above ends here, with data OPEN_LOGIN_FLOW.
            finishWithResult(
                "SOMETHING_WENT_WRONG", -1,
                e.localizedMessage ?: "", "OPEN_LOGIN_FLOW"
            )
        }
    }

    private fun loadAuthPage() {
        // The variable holds isNetworkConnected() directly, so the first branch runs when there is
        // no connection.
        val isNetworkDown = viewModel.isNetworkConnected()
        if (!isNetworkDown) {
            // Connection state text, not used further
            "viewModel.isNetworkConnected()" + viewModel.isNetworkConnected()
            toolbarLayout.visibility = View.VISIBLE
            genericErrorGroup.visibility = View.VISIBLE
            webViewGroup.visibility = View.GONE
            loaderGroup.visibility = View.GONE
            // Setting this text is what makes the button retry instead of finish; see the click
            // listener in bindViews.
            retryButton.setText(R.string.retry)

            requireViewById<AppCompatTextView>(R.id.tryAgainText)
                .setText(R.string.internet_fail)

            requireViewById<AppCompatTextView>(R.id.dreamErrorText)
                .setText(R.string.snap)

        } else {
            webView.apply {
                // JavaScript must be on for the page to call postMessage on AuthJsBridge.
                // LOAD_NO_CACHE makes every attempt fetch the page fresh.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                webViewClient = AuthWebViewClient()
                webChromeClient = AuthWebChromeClient()
                addJavascriptInterface(AuthJsBridge(), "DreamAuthJSBridge")
            }

            val parsedRedirectUri = Uri.parse(redirectUri)

            // Only the host and three query parameters are copied from the redirect URI. The path
            // appended here must match the "/consent-dream-auth" checks in the WebView error
            // callbacks, or load failures will go undetected.
            val url = Uri.Builder()
                .scheme(decryptString(37501 - (Process.myPid() shr 22), charArrayOf()).intern())
                .authority(parsedRedirectUri.host)
                .appendPath("consent-dream-auth")
                .appendQueryParameter("preAuthSessionId", parsedRedirectUri.getQueryParameter("preAuthSessionId"))
                .appendQueryParameter("client_id", parsedRedirectUri.getQueryParameter("client_id"))
                .appendQueryParameter("client_name", parsedRedirectUri.getQueryParameter("client_name"))
                .build()

            val ck = CookieManager.getInstance()

            // Playground.prepare() runs before the refresh token is read and set as a cookie for
            // the base URL, so requests to that URL carry it.
            Playground.prepare()
            ck.setCookie(
                "https://auth.provider.example/",
                "refreshToken=" + SessionStore.refreshToken()
            )

            toolbarLayout.visibility = View.VISIBLE
            loaderGroup.visibility = View.VISIBLE
            val detail_container =
                requireViewById<ConstraintLayout>(R.id.detail_container)
            detail_container.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )

            // Cleared before each load so that an error from an earlier attempt cannot hide a page
            // that now loads.
            loadError = false
            webView.loadUrl(url.toString())
        }
    }

    /**
     * The result code is always RESULT_OK, and the outcome lives only in the extras. For example,
     * pressing back gives code LOGIN_DISMISSED, errorCode -1, errorCause "" and data resultData.
     */
    private fun finishWithResult(
        code: String = "",
        errorCode: Int = -1,
        cause: String? = "",
        data: String? = ""
    ) {
        Bundle().apply {
            putString("code", code)
            putInt("errorCode", errorCode)
            putString("errorCause", cause)
            putString("data", data)
        }.let { bundle ->
            Intent().apply {
                putExtras(bundle)
            }.let { intent ->
                setResult(RESULT_OK, intent)
                // Called after finish() to suppress the exit animation, mirroring the call at the
                // start of onCreate.
                finish()
                overridePendingTransition(0,0)
            }
        }
    }

    inner class AuthWebViewClient : WebViewClient() {

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // If no error was seen, the page is shown and the loader hidden. Otherwise the error
            // group replaces both.
            if (loadError.not()) {
                webViewGroup.visibility = View.VISIBLE
                loaderGroup.visibility = View.GONE
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.GONE

            } else {
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
                genericErrorGroup.visibility = View.VISIBLE
                toolbarLayout.visibility = View.VISIBLE

            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Any SSL error cancels the load, so no page is shown past a certificate problem.
            handler.cancel()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Uri paths start with a slash
            if (request?.url?.path == "/consent-dream-auth") {
                loadError = true
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // Applies the same path rule to HTTP error responses, such as a failing status for the
            // consent page.
            if (request?.url?.path == "/consent-dream-auth") {
                loadError = true
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    inner class AuthJsBridge {

        @JavascriptInterface
        fun postMessage(status: String, data: String) {
            when {
                status == AuthActivityResult.LOGIN_SUCCESS.status -> {
                    finishWithResult(
                        "LOGIN_SUCCESS", -1,
                        "", data
                    )
                }

                status == AuthActivityResult.CONSENT_NOT_PROVIDED.status -> {
                    finishWithResult(
                        "CONSENT_NOT_PROVIDED", -1,
                        "", data
                    )
                }

                status == AuthActivityResult.LOGIN_DISMISSED.status -> {
                    finishWithResult(
                        "LOGIN_DISMISSED", -1,
                        "", data
                    )
                }

                status == AuthActivityResult.LOGIN_DISMISSED.status -> {
                    finishWithResult(
                        "LOGIN_DISMISSED", -1, "",
                        data
                    )
                }

                status == AuthActivityResult.SWITCH_ACCOUNT.status -> {
                    finishWithResult(
                        "SWITCH_ACCOUNT", -1,
                        "", data
                    )
                }
                // This status does not finish. It stores data and shows the error group, and that
                // data is returned later by the back key or by the error button.
                status == AuthActivityResult.SOMETHING_WENT_WRONG.status -> {
                    this@AuthProviderActivity.resultData = data

                    // JavaScript calls arrive off the main thread
                    runOnUiThread {
                        genericErrorGroup.visibility = View.VISIBLE
                        webViewGroup.visibility = View.GONE
                        loaderGroup.visibility = View.GONE
                    }
                }

                else -> {
                    // Unrecognised statuses are handled exactly like SOMETHING_WENT_WRONG.
                    this@AuthProviderActivity.resultData = data
                    runOnUiThread {
                        genericErrorGroup.visibility = View.VISIBLE
                        webViewGroup.visibility = View.GONE
                        loaderGroup.visibility = View.GONE
                    }
                }
            }
        }
    }

    class AuthWebChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Returning true marks every page console message as handled by this client.
            return true
        }
    }

    companion object {

        /** The back arrow's click (o.AuthProviderClickListener): the login is dismissed, as by the back key. */
        @JvmStatic
        fun handleProviderClick(activity: AuthProviderActivity) = activity.onBackPressed()

        private val xorKey = -4925007696094710920L

        // Decodes an obfuscated string literal
        private fun decryptString(seed: Int, encrypted: CharArray): String {
            // seed and position live in the shared StringKeyState, so the lock keeps concurrent
            // calls from overwriting each other's position mid-loop.
            synchronized(StringKeyState.lock) {
                StringKeyState.seed = seed
                val result = CharArray(encrypted.size)
                StringKeyState.position = 0
                while (StringKeyState.position < encrypted.size) {
                    result[StringKeyState.position] =
                        (encrypted[StringKeyState.position].code.toLong() xor
                                (StringKeyState.position * StringKeyState.seed).toLong() xor
                                xorKey).toInt().toChar()
                    StringKeyState.position++
                }
                return String(result)
            }
        }

        private fun currentProcessName(): String {
            var processName = ""
            try {
                // From API 28 onward the platform method gives the name directly. Older versions
                // reach ActivityThread.currentProcessName through reflection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    return Application.getProcessName()
                } else {
                    val activityThreadClass = Class.forName("android.app.ActivityThread")
                    val method = activityThreadClass.getDeclaredMethod("currentProcessName")
                    val processNameObj = method.invoke(null)
                    // A null result from reflection, or any exception, leaves the name as "".
                    processName = processNameObj?.toString() ?: ""
                }
            } catch (e: Exception) {
                // An unknown process name counts as empty
            }
            return processName
        }
    }
}
