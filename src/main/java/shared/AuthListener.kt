package shared

/** The choices of the OTP view (com.alralin.cards.otp.OTPHelperView) and its timers' ends. */
interface AuthListener {
    fun onCancel()
    fun onResend()
    fun onEnterManually()
    fun onSubmit(otp: String, source: String)
    fun onCancelAutoSubmit()
    fun onResendTimeout()
}
