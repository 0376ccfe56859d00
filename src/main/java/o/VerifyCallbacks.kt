package o

/** What the mobile-verification sheet's buttons ask of its presenter. */
interface VerifyCallbacks {
    fun onVerifyNowClicked()
    fun resendOTP()
    fun onEditNumberClicked()
    fun openContactSupport()
    fun logout()
    fun changeCheckBoxStatus(vm: MobileVerifyViewModel)
}
