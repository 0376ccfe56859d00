package shared

import android.app.Activity
import com.alralin.commons.AuthModel
import com.alralin.commons.ResponseListener
import com.alralin.graphql.api.GetNetBankingConfigQuery
import app.OtpScripts
import app.SmsValidationResult
import io.reactivex.Single
import o.BankAssistEvents
import o.PaymentServiceProvider
import payments.NetBankingGateway
import support.CardAnalytics
import support.OtpSettings
import support.PermissionRequester

// What the net-banking page (com.alralin.netbanking.NetBankingWebViewActivity) names in this package:
// mostly the card page's helpers (support).

typealias DisposableContainer = o.DisposableBag
typealias ErrorLogger = support.ErrorConsumer

/** A bank page's OTP reading settings, as the OTP sheet reads them. */
typealias OtpConfig = OtpSettings

fun GetNetBankingConfigQuery.NetBankingPaymentPage.toOtpConfig(): OtpConfig = OtpSettings(
    otpInputField ?: "", otpSubmitButton ?: "", otpResendLink ?: "", otpSenderRegex ?: "", messageBodyRegex ?: "",
    otpRegex ?: "", showResendButton, timer ?: 0, resendLimit ?: 0
)

/**
 * The screen under the OTP sheet: its bank page's OTP settings and its order (the card page gives them
 * as a support.OtpDataProvider).
 */
interface OtpSheetHost {
    fun provideOtpConfig(): OtpConfig?
    fun provideAuthModel(): AuthModel?
}

/** A screen of the SDK's payment flows, which hands the payment's result back to its caller. */
interface PaymentFlowHost

/** The SMS permission request (support.PermissionRequester) under the net-banking page's names. */
class SmsPermissionHelper(activity: Activity, requestCode: Int, listener: Listener) :
    PermissionRequester(activity, requestCode, listener) {

    interface Listener : PermissionRequester.Callback {
        fun onPermissionGranted()
        fun onPermissionDenied()

        override fun onSmsPermissionGranted() = onPermissionGranted()
        override fun onSmsPermissionDenied() = onPermissionDenied()
    }

    fun requestPermission() = request()
}

/** The gateway's net-banking settings: login assist, OTP reading and the banks' pages. */
class NetBankingRepository private constructor() {
    fun getNetBankingConfig(merchantKey: String, accountKey: String, checksum: String, base64Request: String, customerId: String): Single<GetNetBankingConfigQuery.Data> =
        PaymentServiceProvider.service().getNetBankingConfig(merchantKey, accountKey, checksum, base64Request, customerId).firstOrError()

    companion object {
        private val instance = NetBankingRepository()

        fun getInstance() = instance
    }
}

/** The bank's page for the order: the gateway's net-banking order (payments.NetBankingGateway). */
object NetBankingPaymentService {
    fun fetchPaymentUrl(base64Request: String, checksum: String, bankCode: String, listener: ResponseListener<String?>) =
        NetBankingGateway.fetchBankOption(base64Request, checksum, bankCode, listener)
}

/** The bank pages' OTP scripts and SMS checks (app.OtpScripts), as the net-banking page names them. */
object NetBankingHelper {
    fun findPaymentPage(pages: List<GetNetBankingConfigQuery.NetBankingPaymentPage>, url: String, isOtpPage: Boolean) =
        OtpScripts.findNetBankingPage(pages, url, isOtpPage)

    fun checkOtpElements(showResendButton: Boolean, otpInput: String, submitButton: String, resendLink: String?): String =
        OtpScripts.elementsExistScript(showResendButton, otpInput, submitButton, resendLink)

    fun watchOtpInput(otpInput: String): String = OtpScripts.focusListenerScript(otpInput)

    fun parseOtp(sender: String?, senderRegex: String?, bodyRegex: String?, otpRegex: String?, message: String): SmsValidationResult =
        OtpScripts.validateSms(sender, senderRegex, bodyRegex, otpRegex, message)
}

/**
 * The login assist's scripts (javascript: URLs, as app.OtpScripts builds them): element arguments are
 * JavaScript expressions for the page's elements, and the scripts report to window.JSInterface.
 */
object LoginScripts {
    private fun quoted(value: String) =
        "'" + value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'"

    /** Reports which of the three login elements the page has, and each focus of the two inputs. */
    fun checkLoginElements(customerIdInput: String, passwordInput: String, loginButton: String): String =
        "javascript:(function() {" +
            "  var customerId = $customerIdInput; var password = $passwordInput; var submitButton = $loginButton;" +
            "  if(customerId) { customerId.addEventListener('focus', function() { window.JSInterface.onCustomerIdInputFieldFocused(); }, false); }" +
            "  if(password) { password.addEventListener('focus', function() { window.JSInterface.onPasswordInputFieldFocused(); }, false); }" +
            "  window.JSInterface.loginElementsExist(!!customerId, !!password, !!submitButton);" +
            " })()"

    /** Reports each change of the input's text under [tag]. */
    fun listenTextChanges(input: String, tag: String): String =
        "javascript:(function() {" +
            "  var input = $input;" +
            "  if(input) { input.addEventListener('input', function() { window.JSInterface.onInputFieldTextChanged(input.value, ${quoted(tag)}); }, false); }" +
            " })()"

    fun setInputValue(input: String, value: String): String =
        "javascript:(function(inputvalue) {" +
            "  var input = $input;" +
            "  if(input) { input.value = inputvalue; input.dispatchEvent(new Event('input')); }" +
            " })(${quoted(value)});"

    /** Reports each click of the button under [tag]. */
    fun listenButtonClick(button: String, tag: String): String =
        "javascript:(function() {" +
            "  var button = $button;" +
            "  if(button) { button.addEventListener('click', function() { window.JSInterface.onWebPageButtonClicked(${quoted(tag)}); }, false); }" +
            " })()"

    fun clickElement(element: String): String =
        "javascript:(function() {  var element = $element;  if(element) { element.click(); } })()"

    fun focusElement(element: String): String = OtpScripts.focusInputScript(element)
}

/** The net-banking page's OTP events: the card page's (internal.CardAnalytics), and its own page check. */
object NetBankingAnalytics {
    fun trackEvent(authModel: AuthModel, eventName: String) = internal.CardAnalytics.INSTANCE.trackEvent(authModel, eventName, null, null, null)

    /** The OTP wasn't read from the bank's page: [missing] names the elements it lacks, [timedOut] when the SMS never came. */
    fun trackOtpPageResult(authModel: AuthModel, otpRead: Boolean, timedOut: Boolean, missing: String?, url: String?) =
        CardAnalytics.send(authModel, "OtpPageCheck", mapOf("paymentMode" to "NET_BANKING", "found" to otpRead,
            "timedOut" to timedOut, "missing" to missing, "url" to url))

    fun trackOtpParsed(authModel: AuthModel, url: String?, matched: Boolean, reasons: String?) =
        internal.CardAnalytics.INSTANCE.trackOtpSmsReceived(authModel, url, matched, reasons, null, null, null)
}

/** The login assist's events (o.BankAssistEvents), under the net-banking page's names. */
object LoginAssistAnalytics {
    private val events = BankAssistEvents.INSTANCE

    fun trackLoginElements(authModel: AuthModel, found: Boolean, url: String, bankCode: String,
                           missingSubmit: Boolean, missingPassword: Boolean, missingCustomerId: Boolean) =
        events.netBankingConfigCheck(authModel, found, url, bankCode, missingSubmit, missingPassword, missingCustomerId)

    fun trackCustomerIdFocused(authModel: AuthModel, bankCode: String, customerIdSaved: Boolean) =
        events.userNameAssistDisplayed(authModel, bankCode, customerIdSaved)

    fun trackCustomerIdStep(authModel: AuthModel, bankCode: String, remember: Boolean, clickedNext: Boolean) =
        events.userNameAssistInteracted(authModel, bankCode, remember, clickedNext)

    fun trackPasswordFocused(authModel: AuthModel, bankCode: String) = events.passwordAssistDisplayed(authModel, bankCode)

    fun trackPasswordStep(authModel: AuthModel, bankCode: String, showPassword: Boolean, clickedNext: Boolean) =
        events.passwordAssistInteracted(authModel, bankCode, showPassword, clickedNext)

    fun trackWebLoginClicked(authModel: AuthModel, bankCode: String, remember: Boolean) =
        events.netBankingLoginAttempted(authModel, bankCode, remember)

    fun trackLoginSuccess(authModel: AuthModel, bankCode: String, success: Boolean) =
        events.netBankingLoginStatus(authModel, bankCode, success)
}
