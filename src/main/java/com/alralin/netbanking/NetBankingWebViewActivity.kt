/*
 * Runs a bank's net-banking payment page in a WebView and adds assistance for logging in and for
 * reading the OTP. The payment URL and a per-bank config are fetched at the same time from the
 * intent extras. After each page load, the WebViewClient matches the URL against the configured
 * pages and injects scripts into the page. The page answers through JsBridge, which turns a
 * candidate page into the active login or OTP page only when every expected element exists. On an
 * active login page the native customer id and password panels become active, and the customer id
 * can be saved. On an active OTP page the SMS permission request starts, followed by the OTP
 * bottom sheet or the SMS consent flow. State is written from bridge threads and read on the main
 * thread, so most page fields are volatile.
 */
package com.alralin.netbanking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.cards.otp.AutoOtpReadBottomSheet
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import com.alralin.webview.BaseWebViewActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import java.security.MessageDigest
import java.util.regex.Pattern
import lib.BackgroundScheduler
import lib.MainThreadScheduler
import shared.DisposableContainer
import shared.ErrorLogger
import shared.LoginAssistAnalytics
import shared.LoginScripts
import shared.NetBankingAnalytics
import shared.NetBankingHelper
import shared.NetBankingPaymentService
import shared.NetBankingRepository
import shared.OtpConfig
import shared.OtpSheetHost
import shared.PaymentFlowHost
import shared.SmsPermissionHelper
import shared.toOtpConfig
import o.NetBankingClickListener

/**
 * Implements the SMS permission, SMS receiver, OTP sheet host and payment flow host callbacks, so
 * the helpers and the bottom sheet call back into this screen.
 */
class NetBankingWebViewActivity : BaseWebViewActivity(), SmsPermissionHelper.Listener,
    SmsRetrieverBroadcastReceiver.Listener, OtpSheetHost, PaymentFlowHost {

    companion object {
        private const val EXTRA_BASE64_REQUEST = "base64_request"
        private const val EXTRA_CHECKSUM = "checksum"
        private const val EXTRA_BANK_CODE = "bank_code"
        private const val TAG_OTP_BOTTOM_SHEET = "AORBS"
        /**
         * The three extras are read lazily below, and a missing extra becomes an empty string. An
         * empty bank code makes onInitialise finish the activity at once.
         */
        fun newIntent(context: Context, base64Request: String, checksum: String, bankCode: String): Intent {
            val intent = Intent(context, NetBankingWebViewActivity::class.java)
            intent.putExtra(EXTRA_BASE64_REQUEST, base64Request)
            intent.putExtra(EXTRA_CHECKSUM, checksum)
            intent.putExtra(EXTRA_BANK_CODE, bankCode)
            return intent
        }

        /** The customer id panel's next button's click (o.NetBankingClickListener, o.ActivityClickListener). */
        @JvmStatic
        fun handleClick(activity: NetBankingWebViewActivity) = activity.onCustomerIdNextClicked()
    }

    /**
     * The active OTP page, assigned only from candidateOtpPage after elementsExist finds every
     * element. Its regexes feed the OTP sheet, provideOtpConfig and SMS parsing.
     */
    @Volatile
    private var otpPage: GetNetBankingConfigQuery.NetBankingPaymentPage? = null
    @Volatile
    private var loginPageUrl: String? = null
    /**
     * Mirrored from the page's input by onInputFieldTextChanged. Both the customer id and the
     * password must be non-blank before clickLoginButton clicks the page's login button.
     */
    @Volatile
    private var customerId: String? = null
    @Volatile
    private var password: String? = null
    /**
     * The active login page, promoted from candidateLoginPage by loginElementsExist. While it is
     * null, no login panel setup or checkpoint check happens.
     */
    @Volatile
    private var loginPage: GetNetBankingConfigQuery.NetBankingPaymentPage? = null
    private var passwordVisible: Boolean = false
    /**
     * A page matched by URL that has not yet been confirmed by the injected element check.
     */
    @Volatile
    private var candidateLoginPage: GetNetBankingConfigQuery.NetBankingPaymentPage? = null
    @Volatile
    private var otpPageUrl: String? = null
    /**
     * Null until the config query succeeds. Until then onPageFinished does no detection, so pages
     * that finish loading earlier are never scanned.
     */
    private var configData: GetNetBankingConfigQuery.Data? = null
    @Volatile
    private var candidateOtpPage: GetNetBankingConfigQuery.NetBankingPaymentPage? = null
    private var otpSheet: AutoOtpReadBottomSheet? = null
    /**
     * Defaults used until the config arrives. Both values are passed to the OTP sheet when it is
     * built.
     */
    private var autoSubmitOtp: Boolean = false

    private val base64Request: String by lazy { intent.extras?.getString(EXTRA_BASE64_REQUEST) ?: "" }
    private val checksum: String by lazy { intent.extras?.getString(EXTRA_CHECKSUM) ?: "" }
    private val bankCode: String by lazy { intent.extras?.getString(EXTRA_BANK_CODE) ?: "" }
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * Defaults to true, so the customer id is saved at the login checkpoint unless the user
     * unchecks the remember box.
     */
    private var rememberCustomerId: Boolean = true
    private var otpSubmitSeconds: Int = 5
    private val smsConsentRequestCode = 1393

    /**
     * Tags handed to the injected scripts and echoed back to onInputFieldTextChanged and
     * onWebPageButtonClicked to tell which element fired.
     */
    private val customerIdInputText = "CUSTOMER_ID_INPUT"
    private val passwordInputText = "PASSWORD_INPUT"
    private val submitText = "SUBMIT"

    /**
     * Built lazily in consent mode with this activity as listener. Only startSmsUserConsent
     * registers it.
     */
    private val smsReceiver by lazy {
        val receiver = SmsRetrieverBroadcastReceiver()
        receiver.setListener(this)
        receiver.setRetrieverType(SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT)
        receiver
    }

    private val disposables = DisposableContainer()
    private val smsPermissionHelper = SmsPermissionHelper(this, 102, this)
    /**
     * Taken when the activity object is constructed and passed to the OTP sheet as its start time.
     */
    private val startTime = System.currentTimeMillis()

    private val preferenceStorage by lazy { SharedPreferencesStorage(this) }

    override fun createWebViewClient(): WebViewClient {
        return LoginAssistWebViewClient()
    }

    override fun createWebChromeClient(): WebChromeClient {
        return ProgressChromeClient()
    }

    inner class LoginAssistWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Login detection and the checkpoint check run only when the config enables login
            // assist. The checkpoint check depends on a loginPage confirmed during an earlier
            // load.
            if (configData?.netBankingConfig?.loginAssist == true) {
                detectLoginPage(url)
                checkLoginCheckpoint(url)
            }
            if (configData?.netBankingConfig?.autoReadOTP == true) {
                detectOtpPage(url)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false lets the WebView load every URL itself, including redirects.
            return false
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bridge is added before onInitialise loads any URL, so every injected script can
        // reach JSInterface.
        webView.addJavascriptInterface(JsBridge(), "JSInterface")
        onInitialise()
    }

    private fun onInitialise() {
        if (!TextUtils.isEmpty(bankCode)) {
            loadNetBankingConfig()
            fetchPaymentUrl()
        } else {
            finish()
        }
    }

    private fun loadNetBankingConfig() {
        // The query runs on the background scheduler and delivers results on the main thread. A
        // failure goes only to ErrorLogger and leaves configData null, which turns off all page
        // detection.
        NetBankingAnalytics.trackEvent(authModel, "OtpCaptureStart")
        disposables.add(
            NetBankingRepository.getInstance().getNetBankingConfig(
                authModel.merchantKey,
                authModel.accountKey,
                checksum,
                base64Request,
                authModel.customer.id
            )
                .subscribeOn(BackgroundScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .doOnSuccess { data ->
                    autoSubmitOtp = data.netBankingConfig.autoSubmitOTP
                    otpSubmitSeconds = data.netBankingConfig.otpSubmitTimeInSeconds
                }
                .subscribe({ data -> configData = data }, ErrorLogger())
        )
    }

    /**
     * Once a login page is active, any later URL matching its checkpoint regex counts as a
     * successful login. For example, the regex "home" matches ".../home?x=1" because find searches
     * anywhere in the URL. A null or empty regex disables the check.
     */
    private fun checkLoginCheckpoint(url: String) {
        val page = loginPage
        if (page != null) {
            val regex = page.checkpointPageUrlRegex ?: ""
            if (regex.isNotEmpty() && Pattern.compile(regex).matcher(url).find()) {
                onLoginCheckpointReached()
            }
        }
    }

    /**
     * A URL that matches no page hides both panels. A matching URL only records a candidate until
     * the injected script reports through loginElementsExist.
     */
    fun detectLoginPage(url: String) {
        val config = configData?.netBankingConfig ?: return
        val pages = config.netBankingPaymentPages ?: return
        val page = NetBankingHelper.findPaymentPage(pages, url, false)
        if (page == null) {
            setCustomerIdPanelVisible(false)
            setPasswordPanelVisible(false)
        } else {
            candidateLoginPage = page
            loginPageUrl = url
            runScript(
                LoginScripts.checkLoginElements(
                    page.customerIdInputField ?: "",
                    page.passwordInputField ?: "",
                    page.loginButton ?: ""
                )
            )
        }
    }

    /**
     * With no active OTP page, a fresh scan runs. If the URL matches the active page's regex, its
     * OTP field is watched; with no field set, a rescan runs instead. If the URL does not match
     * and disableURLScan is set, the sheet is dismissed, and a rescan runs only if there is no
     * sheet. Otherwise a rescan runs. A null otpUrlRegex becomes an empty pattern, which matches
     * every URL.
     */
    fun detectOtpPage(url: String) {
        var handled = false
        val page = otpPage
        if (page != null) {
            val otpUrlPattern = page.otpUrlRegex ?: ""
            if (!Pattern.compile(otpUrlPattern).matcher(url).find()) {
                if (otpPage?.disableURLScan == true) {
                    otpSheet?.let {
                        it.dismissAllowingStateLoss()
                        handled = true
                    }
                } else {
                    findOtpPage(url)
                    handled = true
                }
            } else {
                page.otpInputField?.let {
                    watchOtpInput(it)
                    handled = true
                }
            }
        }
        if (!handled) {
            findOtpPage(url)
        }
    }

    /**
     * Passes true where detectLoginPage passes false. A match becomes a candidate whose elements
     * are confirmed later by JsBridge.elementsExist.
     */
    private fun findOtpPage(url: String) {
        val config = configData?.netBankingConfig ?: return
        val pages = config.netBankingPaymentPages ?: return
        val page = NetBankingHelper.findPaymentPage(pages, url, true)
        if (page != null) {
            otpPageUrl = url
            candidateOtpPage = page
            val otpField = page.otpInputField ?: ""
            val submitButton = page.otpSubmitButton ?: ""
            runScript(NetBankingHelper.checkOtpElements(page.showResendButton, otpField, submitButton, page.otpResendLink))
        }
    }

    /**
     * Called on the UI thread after loginElementsExist confirms the page. A saved customer id is
     * written into the web field and focus moves on to the password field. The native listeners
     * are wired again on every call.
     */
    private fun setUpLoginAssist() {
        loginPage?.let { page ->
            page.customerIdInputField?.let { field ->
                focusInput(field)
                runScript(LoginScripts.listenTextChanges(field, customerIdInputText))
                val savedCustomerId = preferenceStorage.get(customerIdStorageKey())
                if (savedCustomerId != null) {
                    customerId = savedCustomerId
                    runScript(LoginScripts.setInputValue(field, savedCustomerId))
                    loginPage?.passwordInputField?.let { focusInput(it) }
                }
                showKeyboard()
                setCustomerIdPanelVisible(true)
            }
        }
        loginPage?.passwordInputField?.let { runScript(LoginScripts.listenTextChanges(it, passwordInputText)) }
        loginPage?.loginButton?.let { runScript(LoginScripts.listenButtonClick(it, submitText)) }

        customerIdLayout().nextButton.setOnClickListener(NetBankingClickListener(this))
        customerIdLayout().rememberCheckBox.setOnCheckedChangeListener { _, checked -> onRememberCustomerIdChanged(checked) }
        passwordLayout().submitButton.setOnClickListener { onPasswordSubmitClicked() }
        passwordLayout().visibilityToggle.setOnClickListener { onPasswordVisibilityToggled() }
    }

    /**
     * Moves focus in the web page to its password field and records the remember choice.
     */
    private fun onCustomerIdNextClicked() {
        val page = loginPage ?: return
        val field = page.passwordInputField ?: return
        focusInput(field)
        LoginAssistAnalytics.trackCustomerIdStep(authModel, bankCode, customerIdLayout().rememberCheckBox.isChecked, true)
    }

    private fun onRememberCustomerIdChanged(checked: Boolean) {
        rememberCustomerId = checked
        LoginAssistAnalytics.trackCustomerIdStep(authModel, bankCode, rememberCustomerId, false)
    }

    /**
     * The login click is forwarded only when a confirmed login page has a login button, and it is
     * still subject to clickLoginButton's non-blank check.
     */
    private fun onPasswordSubmitClicked() {
        loginPage?.loginButton?.let { clickLoginButton(it) }
        LoginAssistAnalytics.trackPasswordStep(authModel, bankCode, false, true)
    }

    /**
     * Each tap flips the flag and switches the native password input between two input types, with
     * matching visibility icons.
     */
    private fun onPasswordVisibilityToggled() {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            passwordLayout().visibilityToggle.setImageResource(com.alralin.commons.R.drawable.ic_visibility_off_gray_24)
            passwordLayout().passwordInput.inputType = 1
        } else {
            passwordLayout().visibilityToggle.setImageResource(com.alralin.commons.R.drawable.ic_visibility_gray_24)
            passwordLayout().passwordInput.inputType = 129
        }
        LoginAssistAnalytics.trackPasswordStep(authModel, bankCode, passwordVisible, false)
    }

    private fun clickLoginButton(button: String) {
        if (!customerId.isNullOrBlank() && !password.isNullOrBlank()) {
            runScript(LoginScripts.clickElement(button))
        }
    }

    /**
     * The customer id is saved only if the remember box is still checked and an id was captured.
     * Otherwise only the success event is tracked.
     */
    private fun onLoginCheckpointReached() {
        if (rememberCustomerId) {
            customerId?.let { preferenceStorage.set(customerIdStorageKey(), it) }
        }
        LoginAssistAnalytics.trackLoginSuccess(authModel, bankCode, true)
    }

    // Preference key for the remembered customer id, derived from merchant, account, customer and bank
    private fun customerIdStorageKey(): String {
        // Hashing gives a key that is the same for the same merchant, account, customer and bank.
        // A saved id is therefore found again on the next visit with those values.
        val keyByteArray = "${authModel.merchantKey}_${authModel.accountKey}_${authModel.customer.id}_$bankCode"
            .toByteArray(Charsets.UTF_8)
        val md5 = MessageDigest.getInstance("MD5")
        return String(md5.digest(keyByteArray), Charsets.UTF_8)
    }

    private fun watchOtpInput(field: String) {
        runScript(NetBankingHelper.watchOtpInput(field))
    }

    private fun focusInput(field: String) {
        runScript(LoginScripts.focusElement(field))
    }

    private fun clearPasswordInput() {
        passwordLayout().passwordInput.setText("")
    }

    /**
     * Loading shows progress. Complete hides progress and loads the URL only if it is non-empty.
     * Error hides progress and finishes the activity with the throwable.
     */
    private fun fetchPaymentUrl() {
        NetBankingPaymentService.fetchPaymentUrl(base64Request, checksum, bankCode, object : ResponseListener<String?> {
            override fun onEvent(response: Response) {
                if (response is Response.Complete<*>) {
                    hideProgress()
                    if (!TextUtils.isEmpty(response.data as CharSequence?)) {
                        webView.loadUrl(response.data as String)
                    }
                } else if (response is Response.Error) {
                    hideProgress()
                    finishWithError(response.throwable)
                } else if (response == Response.Loading) {
                    showProgress()
                }
            }
        })
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, not the main thread. For
     * that reason view work is posted with runOnUiThread and the shared fields are volatile.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun elementsExist(inputTextExist: String, submitButtonExist: String, resendLinkExist: String) {
            var paramsNotMatched: String? = null
            if (inputTextExist != "true") paramsNotMatched = "inputText"
            if (submitButtonExist != "true") paramsNotMatched = if (paramsNotMatched == null) "submitButton" else "$paramsNotMatched,submitButton"
            if (resendLinkExist != "true") paramsNotMatched = if (paramsNotMatched == null) "resendLink" else "$paramsNotMatched,resendLink"
            if (paramsNotMatched == null) {
                otpPage = candidateOtpPage
                // The helper's Listener callbacks below then show the OTP sheet, with or without
                // SMS permission.
                smsPermissionHelper.requestPermission()
            } else {
                runOnUiThread {
                    NetBankingAnalytics.trackOtpPageResult(authModel, false, false, paramsNotMatched, otpPageUrl)
                }
            }
        }

        @JavascriptInterface
        fun onPaymentComplete(s: String?) {
            try {
                if (s != null) {
                    val result = Gson().fromJson(s, PaymentResult::class.java)
                    finishWithCompleteResult(result)
                } else {
                    finishWithErrorResult(ErrorResult.unknown())
                }
            } catch (e: Exception) {
                finishWithErrorResult(ErrorResult.unknown())
            }
        }

        @JavascriptInterface
        fun onInputFocus() {
            webView.requestInputFocus()
        }

        @JavascriptInterface
        fun loginElementsExist(customerIdInputFieldExist: String, passwordInputFieldExist: String, submitButtonExist: String) {
            val missingCustomer = customerIdInputFieldExist != "true"
            val missingPassword = passwordInputFieldExist != "true"
            val missingSubmit = submitButtonExist != "true"
            var s: String? = null
            if (missingCustomer) s = "customerIdInputField"
            if (missingPassword) s = if (s == null) "passwordInputField" else "$s,submitButton"
            if (missingSubmit) s = if (s == null) "submitButton" else "$s,resendLink"
            if (s == null) {
                // Assigned on the bridge thread before the UI work is posted, so setUpLoginAssist
                // reads the promoted page.
                loginPage = candidateLoginPage
                runOnUiThread {
                    LoginAssistAnalytics.trackLoginElements(
                        authModel, true, webView.url ?: "", bankCode,
                        missingSubmit, missingPassword, missingCustomer
                    )
                    setUpLoginAssist()
                }
            } else {
                runOnUiThread {
                    setCustomerIdPanelVisible(false)
                    setPasswordPanelVisible(false)
                    LoginAssistAnalytics.trackLoginElements(
                        authModel, false, webView.url ?: "", bankCode,
                        missingSubmit, missingPassword, missingCustomer
                    )
                }
            }
        }

        @JavascriptInterface
        fun onCustomerIdInputFieldFocused() {
            runOnUiThread {
                LoginAssistAnalytics.trackCustomerIdFocused(authModel, bankCode, customerId != null)
                setCustomerIdPanelVisible(true)
            }
        }

        @JavascriptInterface
        fun onPasswordInputFieldFocused() {
            runOnUiThread {
                LoginAssistAnalytics.trackPasswordFocused(authModel, bankCode)
                setPasswordPanelVisible(true)
            }
        }

        @JavascriptInterface
        fun onInputFieldTextChanged(value: String, tag: String) {
            if (tag == customerIdInputText) {
                customerId = value
            } else if (tag == passwordInputText) {
                password = value
                runOnUiThread { passwordLayout().passwordInput.setText(value) }
            }
        }

        @JavascriptInterface
        fun onWebPageButtonClicked(tag: String) {
            if (tag == submitText) {
                LoginAssistAnalytics.trackWebLoginClicked(authModel, bankCode, rememberCustomerId)
                runOnUiThread { clearPasswordInput() }
            }
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        /**
         * Progress shows for every value below 100 and hides at 100.
         */
        override fun onProgressChanged(view: WebView, progress: Int) {
            if (progress == 100) {
                hideProgress()
            } else {
                showProgress()
            }
        }
    }

    fun finishWithError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    /**
     * Back press opens the exit dialog instead of closing the screen.
     */
    override fun onBackPressed() {
        exitDialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        smsPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionGranted() {
        showOtpSheet(true)
    }

    /**
     * Without permission, the sheet still opens and OTP capture falls back to the SMS user consent
     * flow.
     */
    override fun onPermissionDenied() {
        showOtpSheet(false)
        startSmsUserConsent()
    }

    /**
     * The bundle keys are what the sheet reads. A null otpPage passes null regexes.
     * commitAllowingStateLoss lets the sheet be added even after state is saved. Any exception is
     * only printed, so the sheet may not appear.
     */
    private fun showOtpSheet(hasSmsPermission: Boolean) {
        try {
            val sheet = AutoOtpReadBottomSheet()
            val bundle = Bundle()
            bundle.putString("SR", otpPage?.otpSenderRegex)
            bundle.putString("MBR", otpPage?.messageBodyRegex)
            bundle.putString("OTPR", otpPage?.otpRegex)
            bundle.putBoolean("asotp", autoSubmitOtp)
            bundle.putInt("otpst", otpSubmitSeconds)
            bundle.putBoolean("has_sms_perm", hasSmsPermission)
            bundle.putString("url", otpPageUrl)
            bundle.putLong("time", startTime)
            sheet.arguments = bundle
            otpSheet = sheet
            supportFragmentManager.beginTransaction()
                .add(sheet, TAG_OTP_BOTTOM_SHEET)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passing null accepts a consent SMS from any sender. The receiver is registered with the Play
     * services send permission. On Android 14 and later, with that target SDK, an exported flag
     * must be given.
     */
    private fun startSmsUserConsent() {
        SmsRetriever.getClient(this)
            .startSmsUserConsent(null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
        }
    }

    /**
     * Launches the consent screen only when SMS permission is not held; its result returns in
     * onActivityResult.
     */
    override fun onConsentIntent(intent: Intent) {
        if (!smsPermissionHelper.hasPermission()) {
            startActivityForResult(intent, smsConsentRequestCode)
        }
    }

    /**
     * Records the OTP wait as timed out for the current OTP page URL.
     */
    override fun onTimeout() {
        NetBankingAnalytics.trackOtpPageResult(authModel, false, true, null, otpPageUrl)
    }

    /**
     * Handles only the consent request code. A granted message is parsed with the active page's
     * sender, body and OTP regexes, and only a found OTP fills the sheet and is tracked. A refusal
     * dismisses the sheet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == smsConsentRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (message != null) {
                    val result = NetBankingHelper.parseOtp(
                        null,
                        otpPage?.otpSenderRegex,
                        otpPage?.messageBodyRegex,
                        otpPage?.otpRegex,
                        message
                    )
                    if (result.isOtpFound()) {
                        result.otp()?.let { otpSheet?.fillOtp(it) }
                        NetBankingAnalytics.trackOtpParsed(
                            authModel,
                            otpPageUrl,
                            result.isOtpFound(),
                            result.matchedPatterns()?.joinToString(",")
                        )
                    }
                }
            } else {
                otpSheet?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Disposables are cleared and the receiver removed before super, so no callback reaches a
     * destroyed activity.
     */
    override fun onDestroy() {
        disposables.dispose()
        unregisterSmsReceiver()
        super.onDestroy()
    }

    private fun unregisterSmsReceiver() {
        // runCatching absorbs the exception thrown when the receiver was never registered, which
        // happens whenever the consent flow did not run.
        runCatching {
            unregisterReceiver(smsReceiver)
        }
    }

    /**
     * Null until an OTP page has been confirmed by elementsExist.
     */
    override fun provideOtpConfig(): OtpConfig? {
        return otpPage?.toOtpConfig()
    }

    override fun provideAuthModel(): AuthModel {
        return authModel
    }

    override fun isBackNavigationEnabled(): Boolean {
        return false
    }

    override fun onSmsReceived(message: String) {
        // Not used by this flow
    }

    override fun isBuiltInZoomEnabled(): Boolean {
        return true
    }

    override fun pageTitle(): String {
        return "NetBanking"
    }
}
