package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.OtpLayout

/**
 * The mobile-verification sheet's state. mobileNumber holds the country prefix ("+91") and the
 * number typed after it; the OTP entry shows once an OTP has been sent.
 */
class MobileVerifyViewModel(
    val handler: VerifyCallbacks,
    private val resourceProvider: ResourceProvider
) : BaseObservable() {
    val mobileNumber = ObservableField("+91")
    val errorMessage = ObservableField<String>()
    /** Null until the terms box is first toggled; null counts as not accepted. */
    val isTncDisable = ObservableField<Boolean>()
    /** Follows isTncDisable: the terms count as accepted once the box has been toggled on. */
    val tncAccepted: ObservableBoolean = object : ObservableBoolean(isTncDisable) {
        override fun get(): Boolean = isTncDisable.get() == false
    }
    val isLoading = ObservableBoolean(false)
    val isOtpViewVisible = ObservableBoolean(false)
    val isTimerRunning = ObservableBoolean(false)
    val timerText = ObservableField("")
    val isKeyboardRequested = ObservableBoolean(false)
    val isPhoneHintRequested = ObservableBoolean(false)
    val isBottomSheetMode = ObservableBoolean(false)

    val otpListener: OtpLayout.OtpListener?
        get() = handler as? OtpLayout.OtpListener

    fun showLoading() = isLoading.set(true)

    fun hideLoading() = isLoading.set(false)

    fun showOtpView() = isOtpViewVisible.set(true)

    fun hideOtpView() = isOtpViewVisible.set(false)

    fun startTimer() = isTimerRunning.set(true)

    fun stopTimer() {
        isTimerRunning.set(false)
        timerText.set("")
    }

    fun updateTimer(timeLeft: String) = timerText.set(timeLeft)

    fun showKeyboard() = isKeyboardRequested.set(true)

    fun requestPhoneHint() = isPhoneHintRequested.set(true)

    fun setBottomSheetMode(bottomSheetMode: Boolean) = isBottomSheetMode.set(bottomSheetMode)

    fun onVerifyClick() = handler.onVerifyNowClicked()

    fun onResendClick() = handler.resendOTP()

    fun onEditNumberClick() = handler.onEditNumberClicked()

    fun onContactSupportClick() = handler.openContactSupport()

    fun onLogoutClick() = handler.logout()

    fun onTncClick() = handler.changeCheckBoxStatus(this)
}
