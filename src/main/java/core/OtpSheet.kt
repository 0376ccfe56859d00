package core

import app.OtpScripts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import shared.AuthListener

/** The screen under the OTP sheet that knows the order (the card or net-banking page). */
typealias AuthCallback = shared.OtpSheetHost

fun AuthCallback.getAuthModel() = provideAuthModel()

/** The screen under the OTP sheet that knows the bank page's OTP settings. */
typealias SmsConfigProvider = shared.OtpSheetHost

fun SmsConfigProvider.getOtpConfig() = provideOtpConfig()

/** Lets the user drag the sheet, or not. */
fun BottomSheetBehavior<*>.Instrument(draggable: Boolean) {
    isDraggable = draggable
}

/** The screen that runs the OTP sheet's scripts (resend, submit, focus the input) on its bank page: the web-view pages. */
typealias OtpHost = shared.JavaScriptRunner

fun OtpHost.sendOtpEvent(event: String) = runJavaScript(event)

/** Hands on each SMS that arrives while the OTP sheet is up. */
interface SmsReceiverCallback {
    fun onOtpEvent(sender: String?, message: String?)
}

/** The OTP view's choices, for the OTP sheet. */
interface OtpHelperListener : AuthListener {
    fun onManualEntryClick()
    fun onCancelClick()
    fun onResendClick()
    fun onOtpEntered(otp: String, interactionType: String)
    fun onAutoAbort()
    fun onTimeout()

    override fun onEnterManually() = onManualEntryClick()
    override fun onCancel() = onCancelClick()
    override fun onResend() = onResendClick()
    override fun onSubmit(otp: String, source: String) = onOtpEntered(otp, source)
    override fun onCancelAutoSubmit() = onAutoAbort()
    override fun onResendTimeout() = onTimeout()
}

/** An SMS checked against a bank's patterns: the OTP found in it, or why it was not. */
data class OtpParseResult(val isValid: Boolean, val otpValue: String?, val messages: List<String>?)

/** The OTP sheet's SMS checks and page scripts (app.OtpScripts). */
object OtpMessageParser {
    fun parseEvent(sender: String?, senderRegex: String?, messageBodyRegex: String?, otpRegex: String?, message: String): OtpParseResult =
        OtpScripts.validateSms(sender, senderRegex, messageBodyRegex, otpRegex, message).let { OtpParseResult(it.isValid, it.otp, it.errors) }

    /** Clicks the page's resend link. */
    fun buildResendEvent(resendLink: String): String = OtpScripts.clickResendScript(resendLink)

    /** Types [otp] into the page's OTP input and submits it. */
    fun parseEntered(submitButton: String, otpInput: String, otp: String): String = OtpScripts.submitOtpScript(otpInput, submitButton, otp)

    /** Puts the focus on the page's [element], for the user to type the OTP. */
    fun buildManualEvent(element: String): String = OtpScripts.focusInputScript(element)
}
