package support

import android.content.Intent
import com.alralin.commons.AuthModel
import com.alralin.graphql.api.GetOTPReadConfigQuery
import app.OtpScripts
import app.SmsValidationResult
import io.reactivex.Single
import o.PaymentServiceProvider

/** What a bank page's OTP reading needs from its screen (the card page's names; the OTP sheet reads it as a shared.OtpSheetHost). */
interface OtpDataProvider : shared.OtpSheetHost {
    fun getOtpSettings(): OtpSettings?
    fun getAuthModel(): AuthModel?
    fun isOtpRequired(): Boolean

    override fun provideOtpConfig(): OtpSettings? = getOtpSettings()
    override fun provideAuthModel(): AuthModel? = getAuthModel()
}

/** The screen that reads a bank's OTP: the SMS consent screen it opens, and the SMS it is handed. */
interface OtpReadListener {
    fun launchIntent(intent: Intent)
    fun onMessage(message: String)
}

/** How a bank page's OTP is read from its SMS and typed into the page. */
data class OtpSettings(
    val otpInput: String,
    val submitButton: String,
    val resendButton: String,
    val senderRegex: String,
    val messageBodyRegex: String,
    val otpRegex: String,
    val showResendButton: Boolean,
    private val timerSeconds: Int,
    private val resendLimit: Int
) {
    /** How long the OTP sheet waits for the SMS before it offers a resend. */
    fun getSubmitSeconds(): Long = timerSeconds.toLong()

    fun getResendLimit(): Long = resendLimit.toLong()
}

object OtpSettingsMapper {
    fun fromPaymentPage(page: GetOTPReadConfigQuery.PaymentPage) = OtpSettings(
        page.otpInput, page.submitButton, page.resendLink, page.senderRegex, page.messageBodyRegex, page.otpRegex,
        page.showResendButton, page.timer, page.resendLimit
    )
}

/** The gateway's OTP reading settings: the banks' OTP pages and how their SMS look. */
object OtpConfigApi {
    class Service {
        fun getOtpReadConfig(merchantKey: String, accountKey: String, checksum: String, base64Request: String, customerId: String): Single<GetOTPReadConfigQuery.Data> =
            PaymentServiceProvider.service().getOtpReadConfig(merchantKey, accountKey, checksum, base64Request, customerId).firstOrError()
    }

    fun getService() = Service()
}

/** The bank pages' OTP scripts and SMS checks (app.OtpScripts), as the card page names them. */
object OtpReadHelper {
    fun findMatchingPage(pages: List<GetOTPReadConfigQuery.PaymentPage>, url: String): GetOTPReadConfigQuery.PaymentPage? =
        OtpScripts.findPaymentPage(pages, url)

    fun elementsCheckScript(showResendButton: Boolean, otpInput: String, submitButton: String, resendLink: String): String =
        OtpScripts.elementsExistScript(showResendButton, otpInput, submitButton, resendLink)

    fun otpInputScript(otpInput: String): String = OtpScripts.focusInputScript(otpInput)

    fun parseSms(sender: String?, senderRegex: String?, bodyRegex: String?, otpRegex: String?, message: String): SmsValidationResult =
        OtpScripts.validateSms(sender, senderRegex, bodyRegex, otpRegex, message)
}
