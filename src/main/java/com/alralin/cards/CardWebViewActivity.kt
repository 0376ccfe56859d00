/*
 * Runs a card payment inside a WebView and helps the user enter the bank's OTP. On creation it
 * reads the launch extras and starts either a token-and-CVV ACS request or a save-card request,
 * then loads the URL that comes back; in parallel it fetches an OTP-read config. As pages finish,
 * their URLs are matched against the configured payment pages. A script is then evaluated to check
 * for the OTP input, submit button and resend link, and JsInterface acts on what is reported by
 * requesting SMS permission and showing the OTP bottom sheet. The flow ends when a return URL with
 * status parameters appears or the page calls onPaymentComplete; both go through finishWithResult.
 */
package com.alralin.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alralin.analytics.PaymentStatus
import com.alralin.cards.otp.AutoOtpReadBottomSheet
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.getReturnIntent
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import com.alralin.webview.BaseWebViewActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson

import java.util.regex.Pattern

import internal.CardPaymentRequest as AcsRequest
import internal.CardAnalytics
import o.DisposableBag
import support.ErrorConsumer
import support.OtpConfigApi
import support.OtpDataProvider
import support.OtpReadHelper
import support.OtpReadListener
import support.OtpSettings
import support.OtpSettingsMapper
import support.PermissionRequester
import o.SaveCardRequest
import support.UiSchedulers
import support.WorkerSchedulers

class CardWebViewActivity : BaseWebViewActivity(), PermissionRequester.Callback, SmsRetrieverBroadcastReceiver.Listener, OtpReadListener, OtpDataProvider {
    /**
     * Copied from the OTP config when it loads and passed to the bottom sheet; it stays false
     * until then.
     */
    private var autoSubmitOtp = false
    /**
     * The URL of the last page that matched a configured payment page. It is reported in analytics
     * and sheet arguments and read across threads.
     */
    @Volatile
    private var currentUrl: String? = null
    private var otpSheet: AutoOtpReadBottomSheet? = null
    /**
     * The configured page whose elements were confirmed present. It is written from the JavaScript
     * bridge thread and read on the UI thread. While it is null, every URL change goes to
     * matchPaymentPage.
     */
    @Volatile
    private var paymentPage: GetOTPReadConfigQuery.PaymentPage? = null
    /**
     * Null until the config request succeeds; until then onPageFinished skips all OTP handling.
     */
    private var configData: GetOTPReadConfigQuery.Data? = null
    private var cardToken: String? = null
    /**
     * The candidate page waiting for its element check; it is promoted to paymentPage only when
     * all three elements are reported present.
     */
    @Volatile
    private var matchedPage: GetOTPReadConfigQuery.PaymentPage? = null
    /**
     * Once set by onPaymentComplete, shouldOverrideUrlLoading stops parsing return URLs.
     */
    @Volatile
    private var paymentCompleted = false
    /**
     * The extra must be present, because the hard cast throws otherwise.
     */
    private val transactionTypeLazy by lazy { intent.extras?.getSerializable("transaction_type") as CardTransactionType }
    /**
     * Missing string extras fall back to an empty string. cvv stays nullable so handleTransaction
     * can skip ACS when it is absent.
     */
    private val base64RequestLazy by lazy { intent.extras?.getString("base64_request") ?: "" }
    private val checksumLazy by lazy { intent.extras?.getString("checksum") ?: "" }
    private val cvvLazy by lazy { intent.extras?.getString("cvv") }
    private val cardIssuerLazy by lazy { intent.extras?.getString("c_issuer") ?: "" }
    private val cardBrandLazy by lazy { intent.extras?.getString("c_brand") ?: "" }
    private val cardTypeLazy by lazy { intent.extras?.getString("c_type") ?: "" }
    private val cardDetailsLazy by lazy { intent.extras?.getSerializable("c_details") as? CardDetails }
    private val isNewCardLazy by lazy { intent.extras?.getBoolean("is_new_card") ?: false }
    /**
     * Defaults to ConsentType.NONE when the extra is absent.
     */
    private val consentTypeLazy by lazy { (intent.getSerializableExtra("consent_type") ?: ConsentType.NONE) as ConsentType }
    /**
     * Decoded on first use, which is in loadOtpConfig during onCreate.
     */
    private val authModelLazy by lazy { base64Request.asAuthModel() }
    /**
     * Used until the OTP config replaces it.
     */
    private var otpSubmitTimeInSeconds = 5
    /**
     * Tags the SMS user-consent activity so onActivityResult can pick out its result.
     */
    private val requestCode: Int = 1393
    /**
     * Created on first use with this activity as its listener and the CONSENT retriever type. It
     * is registered only on the permission-denied path.
     */
    private val smsReceiverLazy by lazy { SmsRetrieverBroadcastReceiver().also { it.setListener(this) }.also { it.setRetrieverType(SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT) } }
    private val disposables = DisposableBag()
    private val permissionRequester = PermissionRequester(this, 102, this)
    /**
     * Captured when the activity is constructed and handed to the bottom sheet.
     */
    private var startTime = System.currentTimeMillis()

    private val transactionType
        get() = transactionTypeLazy

    private val base64Request
        get() = base64RequestLazy

    private val checksum
        get() = checksumLazy

    private val cvv
        get() = cvvLazy

    private val cardIssuer
        get() = cardIssuerLazy

    private val cardBrand
        get() = cardBrandLazy

    private val cardType
        get() = cardTypeLazy

    private val cardDetails
        get() = cardDetailsLazy

    private val consentType
        get() = consentTypeLazy

    private val currentAuthModel
        get() = authModelLazy

    private val smsReceiver
        get() = smsReceiverLazy

    override fun pageTitle(): String =
        getString(com.alralin.commons.R.string.dpay_payment)

    override fun isBackNavigationEnabled() = false

    override fun onConsentIntent(intent: Intent) = launchIntent(intent)

    override fun onSmsReceived(message: String) = onMessage(message)

    override fun onTimeout() = trackPageLoad()

    override fun createWebViewClient(): WebViewClient = CardWebViewClient()

    override fun createWebChromeClient(): WebChromeClient = CardWebChromeClient()

    /**
     * The JavaScript interface is added before handleTransaction starts the request whose response
     * URL gets loaded, so the first loaded page already has JSInterface.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardToken = intent.extras?.getString("card_token")
        alraLinWebView.addJavascriptInterface(JsInterface(), "JSInterface")
        handleTransaction(transactionType)
        loadOtpConfig()
    }

    /**
     * Only ACS and SAVE_CARD_AND_PAY start a request. ACS also needs a cvv, and save-card needs
     * card details; if either is missing, nothing loads.
     */
    private fun handleTransaction(transactionType: CardTransactionType) {
        when (transactionType) {
            CardTransactionType.ACS -> cvv?.let { submitAcs(it) }
            CardTransactionType.SAVE_CARD_AND_PAY -> cardDetails?.let { saveCard(it) }
            else -> {}
        }
    }

    private fun saveCard(cardDetails: CardDetails) {
        // Strips the card number to digits, so "4111 1111-1111 1111" becomes "4111111111111111".
        // On success the response data is the URL to load, Loading shows the progress dialog, and
        // Error finishes with that throwable.
        SaveCardRequest(base64Request, checksum, cardDetails.copy(cardNumber = cardDetails.cardNumber.filter(Char::isDigit)), consentType)
            .load(object : ResponseListener<String> {
                override fun onEvent(response: Response) {
                    when {
                        response is Response.Complete<*> -> {
                            alraLinWebView.loadUrl(response.data as String)
                        }

                        response is Response.Error -> showError(response.throwable)

                        response == Response.Loading -> showProgress()
                    }
                }
            })
    }

    private fun submitAcs(cvv: String) {
        // A card_token extra is required; without it no request is made.
        cardToken?.let { cardToken ->
            AcsRequest(base64Request, checksum, cvv, cardToken, consentType)
                .execute(object : ResponseListener<String> {
                    override fun onEvent(response: Response) {
                        when {
                            response is Response.Complete<*> -> {
                                alraLinWebView.loadUrl(response.data as String)
                            }

                            response is Response.Error -> showError(response.throwable)

                            response == Response.Loading -> showProgress()
                        }
                    }
                })
        }
    }

    /**
     * Fetches on the io scheduler and delivers on main. doOnSuccess copies the auto-submit flag
     * and submit time before configData is stored. On error ErrorConsumer handles it and
     * configData stays null, so OTP reading stays off.
     */
    private fun loadOtpConfig() {
        CardAnalytics.INSTANCE.trackEvent(currentAuthModel, "OtpCaptureStart", cardBrand, cardType, cardIssuer)
        disposables.add(
            OtpConfigApi.getService().getOtpReadConfig(currentAuthModel.merchantKey, currentAuthModel.accountKey, checksum, base64Request, currentAuthModel.customer.id)
                .subscribeOn(WorkerSchedulers.io())
                .observeOn(UiSchedulers.main())
                .doOnSuccess { data ->
                    autoSubmitOtp = data.otpReadConfig?.autoSubmitOTP!!
                    otpSubmitTimeInSeconds = data.otpReadConfig?.otpSubmitTimeInSeconds!!
                }
                .subscribe({ data ->
                    configData = data
                }, ErrorConsumer())
        )
    }

    /**
     * Adds the dialog only when none with this tag exists, so repeated progress callbacks do not
     * stack dialogs. Exceptions are swallowed.
     */
    override fun showProgress() {
        try {
            if (findPaymentFragment() == null && !isFinishing && !isDestroyed) {
                supportFragmentManager.beginTransaction().add(PaymentProcessingDialogFragment(), "PPDF").commitAllowingStateLoss()
            }
        } catch (ignored: Exception) {
        }
    }

    override fun hideProgress() {
        try {
            if (!supportFragmentManager.isDestroyed && !isFinishing && !isDestroyed) {
                // Flushes a dialog add that was just committed so findPaymentFragment can see it.
                // Without this, a dialog added moments earlier would not be found and would stay
                // on screen.
                supportFragmentManager.executePendingTransactions()
                findPaymentFragment()?.let { (it as PaymentProcessingDialogFragment).dismissAllowingStateLoss() }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun findPaymentFragment() = supportFragmentManager.findFragmentByTag("PPDF")

    /**
     * Acts only when status, orderId, amount and txnRefNo are all present; otherwise nothing
     * happens. For "...?status=1&orderId=A1&amount=10.50&txnRefNo=T9" it finishes with status 1
     * and amount 10.5, with succeeded set to false. A non-numeric status or amount throws and
     * finishes with an unknown error.
     */
    private fun handleReturnUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            uri.getQueryParameter("status")?.let { status ->
                uri.getQueryParameter("orderId")?.let { orderId ->
                    uri.getQueryParameter("amount")?.let { amount ->
                        uri.getQueryParameter("txnRefNo")?.let { transactionId ->
                            finishWithResult(
                                PaymentResult(
                                    status.toInt(),
                                    null,
                                    orderId,
                                    amount.toDouble(),
                                    transactionId,
                                    null,
                                    null,
                                    null,
                                    null
                                ),
                                false
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            finishWithErrorResult(ErrorResult.unknown())
        }
    }

    /**
     * When a page is confirmed and its urlRegex is found anywhere in the URL, the OTP-input script
     * is injected. Otherwise another page is looked up unless URL scanning is disabled, in which
     * case the sheet is dismissed. With no confirmed page the URL is always looked up.
     */
    fun onUrlChanged(url: String) {
        paymentPage?.let { paymentPage ->
            val pattern = Pattern.compile(paymentPage.urlRegex)
            if (pattern.matcher(url).find()) {
                applyOtpInput(paymentPage.otpInput)
            } else if (this.paymentPage?.disableURLScan != true) {
                matchPaymentPage(url)
            } else {
                otpSheet?.dismissAllowingStateLoss()
            }
        } ?: matchPaymentPage(url)
    }

    /**
     * Does nothing without config or a matching page. On a match it records the URL and candidate,
     * then evaluates an element-check script built from that page's settings.
     */
    private fun matchPaymentPage(url: String) {
        configData?.otpReadConfig?.paymentPages?.let { OtpReadHelper.findMatchingPage(it, url) }?.let { page ->
            currentUrl = url
            matchedPage = page
            evaluateScript(
                OtpReadHelper.elementsCheckScript(
                    page.showResendButton,
                    page.otpInput,
                    page.submitButton,
                    page.resendLink
                )
            )
        }
    }

    private fun applyOtpInput(otpInput: String) = evaluateScript(OtpReadHelper.otpInputScript(otpInput))

    /**
     * Back always shows the exit dialog instead of leaving, in line with isBackNavigationEnabled
     * returning false.
     */
    override fun onBackPressed() {
        exitDialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so permissionRequester receives the results of its own request.
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSmsPermissionGranted() {
        // With permission granted, the sheet is told it has SMS permission.
        showOtpSheet(true)
    }

    override fun onSmsPermissionDenied() {
        // Without permission, the sheet is shown with that flag off and the consent-based receiver
        // is registered.
        showOtpSheet(false)
        registerSmsReceiver()
    }

    /**
     * The arguments copy the confirmed page's regexes and the config values as they are at the
     * moment the sheet is shown.
     */
    private fun showOtpSheet(hasSmsPermission: Boolean) {
        try {
            otpSheet = AutoOtpReadBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("SR", paymentPage?.senderRegex)
                    putString("MBR", paymentPage?.messageBodyRegex)
                    putString("OTPR", paymentPage?.otpRegex)
                    putBoolean("asotp", autoSubmitOtp)
                    putInt("otpst", otpSubmitTimeInSeconds)
                    putBoolean("has_sms_perm", hasSmsPermission)
                    putString("url", currentUrl)
                    putString("c_brand", cardBrand)
                    putString("c_type", cardType)
                    putString("c_issuer", cardIssuer)
                    putLong("time", startTime)
                }
            }
            supportFragmentManager.beginTransaction().add(otpSheet!!, "AORBS").commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * startSmsUserConsent(null) listens for any sender. On API 34+ with a target of 34+, an
     * explicit export flag is required. SEND_PERMISSION limits which senders can deliver the
     * broadcast.
     */
    private fun registerSmsReceiver() {
        val client = SmsRetriever.getClient(this)
        client.startSmsUserConsent(null)
        if (Build.VERSION.SDK_INT >= 34 && applicationInfo.targetSdkVersion >= 34) {
            registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
        }
    }

    /**
     * The consent intent is launched only when SMS permission is not held.
     */
    override fun launchIntent(intent: Intent) {
        if (!permissionRequester.hasPermission()) {
            startActivityForResult(intent, requestCode)
        }
    }

    override fun trackPageLoad() {
        CardAnalytics.trackOtpConfigCheck(currentAuthModel, false, true, null, currentUrl, cardBrand, cardType, cardIssuer)
    }

    /**
     * On RESULT_OK the message is parsed with the confirmed page's regexes, and the OTP is filled
     * into the sheet only when it matched and was extracted. The outcome is tracked either way,
     * with reasons joined by commas. Any other result dismisses the sheet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val smsMessage = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (smsMessage != null) {
                    val sms = OtpReadHelper.parseSms(
                        null,
                        paymentPage?.senderRegex,
                        paymentPage?.messageBodyRegex,
                        paymentPage?.otpRegex,
                        smsMessage
                    )
                    if (sms.matched()) {
                        val otp = sms.otp()
                        if (otp != null) {
                            otpSheet?.fillOtp(otp)
                        }
                    }
                    CardAnalytics.INSTANCE.trackOtpSmsReceived(currentAuthModel, currentUrl, sms.matched(), sms.reasons()?.joinToString(","), cardBrand, cardType, cardIssuer)
                }
            } else {
                otpSheet?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Subscriptions are disposed before the receiver is unregistered.
     */
    override fun onDestroy() {
        disposables.dispose()
        unregisterSmsReceiver()
        super.onDestroy()
    }

    /**
     * runCatching absorbs the exception unregisterReceiver throws when the receiver was never
     * registered, which happens whenever permission was granted.
     */
    private fun unregisterSmsReceiver() {
        runCatching { unregisterReceiver(smsReceiver) }
    }

    /**
     * Null until a page has been confirmed by elementsExist.
     */
    override fun getOtpSettings(): OtpSettings? = paymentPage?.let { OtpSettingsMapper.fromPaymentPage(it) }

    override fun getAuthModel(): AuthModel? = currentAuthModel

    override fun isOtpRequired(): Boolean {
        return false
    }

    override fun onMessage(message: String) {
    }

    inner class CardWebViewClient : WebViewClient() {
        /**
         * Returning false lets the WebView load every URL itself; parsing the return URL is only a
         * side check.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (!paymentCompleted) {
                handleReturnUrl(url)
            }
            return false
        }

        /**
         * Every finished URL is tracked. OTP matching runs only once the config has loaded and
         * autoReadOTP is true.
         */
        override fun onPageFinished(view: WebView, url: String) {
            CardAnalytics.INSTANCE.trackOtpUrlTraversed(currentAuthModel, url, cardBrand, cardType, cardIssuer)
            configData?.otpReadConfig?.let { config ->
                if (config.autoReadOTP) onUrlChanged(url)
            }
        }

        /**
         * Any SSL error cancels the load.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }
    }

    inner class CardWebChromeClient : WebChromeClient() {
        /**
         * The progress dialog shows for any progress below 100 and hides at 100.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) hideProgress() else showProgress()
        }
    }

    /**
     * Methods annotated with JavascriptInterface are called on a WebView background thread, not
     * the main thread, which is why the shared fields are volatile.
     */
    inner class JsInterface {
        @JavascriptInterface
        fun elementsExist(inputTextExist: String, submitButtonExist: String, resendLinkExist: String) {
            // Each flag counts only when it equals "true". The names of missing elements are
            // joined by commas, so flags "true", "false", "false" give "submitButton,resendLink".
            // With none missing, the candidate becomes paymentPage and permission is requested;
            // otherwise the failure is tracked on the UI thread.
            var message: String? = null
            if (!"true".equals(inputTextExist)) message = "inputText"

            if (!"true".equals(submitButtonExist)) message = if (message == null) "submitButton" else "$message,submitButton"
            if (!"true".equals(resendLinkExist)) message = if (message == null) "resendLink" else "$message,resendLink"

            if (message == null) {
                paymentPage = matchedPage
                permissionRequester.request()
            } else {
                val errorMessage = message
                runOnUiThread {
                    CardAnalytics.trackOtpConfigCheck(currentAuthModel, false, false, errorMessage, currentUrl, cardBrand, cardType, cardIssuer)
                }
            }
        }

        @JavascriptInterface
        fun onPaymentComplete(status: String?) {
            // Set before parsing, so return URLs stop being handled even if parsing fails.
            paymentCompleted = true
            try {
                if (status != null) {
                    // The status string is JSON mapped to PaymentResult by Gson. A null or
                    // malformed value ends with an unknown error.
                    finishWithResult(Gson().fromJson(status, PaymentResult::class.java))
                } else {
                    showError(ErrorResult.unknown())
                }
            } catch (exception: Exception) {
                showError(ErrorResult.unknown())
            }
        }

        @JavascriptInterface
        fun onInputFocus() {
            // Passes focus requests from the page on to the WebView.
            alraLinWebView.requestInputFocus()
        }
    }

    /**
     * Builds the return intent from the result. For a PaymentResult, status 1 is tracked as
     * SUCCESS and anything else as FAIL. The activity always finishes with RESULT_OK, even for
     * failed payments.
     */
    fun <T : Any?> finishWithResult(result: T, succeeded: Boolean = true) {
        val data = result.getReturnIntent(null)
        if (result is PaymentResult) {
            CardAnalytics.INSTANCE.trackPaymentStatus(currentAuthModel, transactionType, if (result.status?.toInt() == 1) PaymentStatus.SUCCESS else PaymentStatus.FAIL, succeeded)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Tracks a failed payment, then finishes through the shared error-result helper.
     */
    fun showError(throwable: Throwable) {
        CardAnalytics.INSTANCE.trackPaymentStatus(currentAuthModel, transactionType, PaymentStatus.FAIL, true)
        finishWithErrorResult(throwable)
    }

    companion object {

        /**
         * These extras are read back by the lazy properties. No cvv or card_token is set, so
         * handleTransaction takes the save-card branch.
         */
        @JvmStatic
        fun saveCardIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardIssuer: String?,
            cardBrand: String?,
            cardType: String?,
            cardDetails: CardDetails,
            consentType: ConsentType
        ) = Intent(context, CardWebViewActivity::class.java).apply {
            putExtra("transaction_type", CardTransactionType.SAVE_CARD_AND_PAY)
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
            putExtra("c_issuer", cardIssuer)
            putExtra("c_brand", cardBrand)
            putExtra("c_type", cardType)
            putExtra("c_details", cardDetails)
            putExtra("consent_type", consentType)
        }

        /**
         * card_token is read in onCreate, and a cvv must be present for submitAcs to run.
         */
        @JvmStatic
        fun acsIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardIssuer: String?,
            cardBrand: String?,
            cardType: String?,
            cardToken: String,
            cvv: String,
            consentType: ConsentType
        ) = Intent(context, CardWebViewActivity::class.java).apply {
            putExtra("transaction_type", CardTransactionType.ACS)
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
            putExtra("cvv", cvv)
            putExtra("card_token", cardToken)
            putExtra("c_issuer", cardIssuer)
            putExtra("c_brand", cardBrand)
            putExtra("c_type", cardType)
            putExtra("consent_type", consentType)
        }

        @JvmStatic
        fun prepare() {
        }
    }
}
