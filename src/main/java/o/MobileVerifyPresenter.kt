/*
 * Drives a mobile-number verification sheet: it checks the entered number, asks for an OTP,
 * verifies the OTP and reports each step to analytics. The presenter reads input from the shared
 * pageVM and writes loading, timer, OTP-view and error state back to it, and signals the view with
 * numbered MobileVerifyEvent posts. Network calls are subscribed on the io scheduler and observed
 * on the main thread, and their disposables go into compositeDisposable. The OTP view appears only
 * after a send succeeds, and a completed OTP is verified only when the terms are accepted. A send
 * failing with code MG307 leads to a me query, which decides whether the number is already
 * verified.
 */
package o

import com.app.dream11.R
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.OtpLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implements both VerifyCallbacks and OtpLayout.OtpListener, so one instance gets button callbacks
 * from the view model and completed OTPs from the OTP layout.
 */
class MobileVerifyPresenter(
    val loginFeature: AuthRepository,
    val verificationFeature: VerificationFeature,
    private val resourceProvider: ResourceProvider
): BasePresenter<MobileVerifyViewModel>(), VerifyCallbacks, OtpLayout.OtpListener {
    override fun initializeVM(): MobileVerifyViewModel = createViewModel()

    /**
     * The view model is given this presenter, so its clicks come back into the overrides below.
     */
    fun createViewModel(): MobileVerifyViewModel =
        MobileVerifyViewModel(this, resourceProvider)

    override fun onVerifyNowClicked() {
        onClickVerifyNow()
        // The check runs on the prefix-stripped number; tracking fires before it, so invalid
        // attempts are tracked too.
        if (isValidPhone(getMobileNumber())) {
            pageVM.showLoading()
            // Loading stays shown until onOtpSent or handleError hides it.
            compositeDisposable.add(verificationFeature.sendOtp(getMobileNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onOtpSent()
                }, {
                    handleError(it)
                }))
        } else {
            pageVM.errorMessage.set(resourceProvider.getString(R.string.invalid_number))
        }
    }

    fun onOtpSent() {
        pageVM.startTimer()
        pageVM.showOtpView()
        pageVM.hideLoading()
        postViewEvent(MobileVerifyEvent(4, ""))
        postViewEvent(MobileVerifyEvent(3, ""))
        trackOtpScreenViewed()
    }

    fun handleError(error: Throwable) {
        if (error is ErrorModel) {
            // Only an ErrorModel with message code MG307 takes the me-query path; loading is not
            // hidden here but later by onMeQueryResult or another handleError.
            if (error.error.msgCode == "MG307") {
                onOTPApiFail(error.error.msgText)
            } else {
                pageVM.hideLoading()
                pageVM.errorMessage.set(error.error.msgText)
                onClickVerifyError(error.error.msgText)
            }
        } else {
            pageVM.hideLoading()
            // A plain Throwable's message may be null; it is still set on the view model, but
            // tracked only when non-null.
            pageVM.errorMessage.set(error.message)
            val message = error.message
            if (message != null) {
                onClickVerifyError(message)
            }
        }
    }

    fun onOTPApiFail(errorMsg: String) {
        onMeQueryCalled()
        // Errors from fetchMe go back through handleError, so they are shown like send errors.
        compositeDisposable.add(loginFeature.fetchMe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onMeQueryResult(it, errorMsg)
            }, {
                handleError(it)
            }))
    }

    fun onMeQueryResult(data: MeQuery.Data, errorMsg: String) {
        // The me number must equal the stripped entry exactly, and isMobileVerified must be true
        // (null counts as false); e.g. entry +919876543210 strips to 9876543210, which then
        // matches a me number of 9876543210.
        if (getMobileNumber() == data.me.mobileNumber && data.me.isMobileVerified == true) {
            verificationFeature.setMobileVerified()
            verificationFeature.saveMobileNumber(getMobileNumber())
            postViewEvent(MobileVerifyEvent(6, ""))
            trackMobileVerifySuccess(resourceProvider.getString(R.string.verify_success_toast))
        } else {
            // On a mismatch the send error that led here is shown, not anything from the me query.
            pageVM.errorMessage.set(errorMsg)
            onClickVerifyError(errorMsg)
        }
        pageVM.hideLoading()
    }

    override fun logout() {
        // The logout call is subscribed without schedulers here, and the event with code 8 is
        // posted with a null payload, unlike the others.
        compositeDisposable.add(LogoutUseCase().logout().subscribe())
        onMobileVerifyLogout()
        postViewEvent(MobileVerifyEvent(8, null))
    }

    override fun resendOTP() {
        onResendOTP()
        // Unlike onVerifyNowClicked, a resend neither checks the number nor shows loading, and on
        // success it posts only event 4 and does not restart the timer.
        compositeDisposable.add(verificationFeature.sendOtp(getMobileNumber())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                postViewEvent(MobileVerifyEvent(4, ""))
            }, {
                handleError(it)
            }))
    }

    override fun onEditNumberClicked() {
        postEditNumberEvent()
        pageVM.stopTimer()
        pageVM.hideOtpView()
        postViewEvent(MobileVerifyEvent(2, ""))
        onEditMobileNumber()
    }

    override fun openContactSupport() {
        onContactSupportClick()
        postViewEvent(MobileVerifyEvent(7, ""))
    }

    override fun changeCheckBoxStatus(vm: MobileVerifyViewModel) {
        // Flips isTncDisable; a null value counts as true, so it becomes false.
        vm.isTncDisable.set(!(vm.isTncDisable.get() ?: true))
    }

    // Drops the first three characters (the prefix) of the entered number
    fun getMobileNumber(): String {
        val number = pageVM.mobileNumber.get()
        // A null number or one of three characters or fewer gives "", which isValidPhone rejects.
        if (number != null && number.length > 3) {
            return number.substring(3)
        }
        return ""
    }

    fun postEditNumberEvent() {
        postViewEvent(MobileVerifyEvent(5, ""))
    }

    fun requestPhoneHint() {
        pageVM.requestPhoneHint()
    }

    fun showKeyboard() {
        pageVM.showKeyboard()
    }

    fun updateTimer(timeLeft: String) {
        pageVM.updateTimer(timeLeft)
    }

    override fun onOTPCompleted(otp: String?) {
        // Without accepted terms a completed OTP is ignored, with no error shown and nothing
        // tracked.
        if (termAndConditionClicked()) {
            onOtpEntered()
            // otp may be null and is passed to verifyOtp unchanged, together with the stripped
            // number.
            subscribe(
                verificationFeature.verifyOtp(getMobileNumber(), otp),
                {
                    // Same steps as the verified branch of onMeQueryResult, but with its own event
                    // code and success-type string.
                    verificationFeature.setMobileVerified()
                    verificationFeature.saveMobileNumber(getMobileNumber())
                    postViewEvent(MobileVerifyEvent(1, ""))
                    trackMobileVerifySuccess(resourceProvider.getString(R.string.mobile_verify_success_otp))
                },
                {
                    // The error is mapped by verificationFeature before posting; tracking gets
                    // msgText for an ErrorModel and otherwise the message, which trackLoginError
                    // turns to "" when null.
                    postError(verificationFeature.mapError(it))
                    if (it is ErrorModel) {
                        trackLoginError(it.error.msgText)
                    } else {
                        trackLoginError(it.message)
                    }
                },
                {}
            )
        }
    }

    fun getOTP(): String {
        return loginFeature.getOTP()
    }

    fun getCallBack(): OtpLayout.OtpListener {
        return this
    }

    fun termAndConditionClicked(): Boolean {
        return pageVM.tncAccepted.get()
    }

    fun openRequestPopUp() {
        // Each tracking helper runs inside AnalyticsExecutor.execute; any getMobileNumber call
        // inside the block is read when the block runs, not when it is queued.
        AnalyticsExecutor.execute {
            verificationFeature.trackEvent(
                NewEvents("VerifyMobilePopUpShown")
            )
        }
    }

    fun onClickVerifyNow() {
        AnalyticsExecutor.execute {
            verificationFeature.trackEvent(
                NewEvents("MobileVerifyNowClicked")
                    .addProperty("mobileNumber", getMobileNumber())
            )
        }
    }

    fun onClickVerifyError(errorMsg: String) {
        AnalyticsExecutor.execute {
            verificationFeature.trackEvent(
                NewEvents("VerifyMobileError")
                    .addProperty("errorMessage", errorMsg)
                    .addProperty("mobileNumber", getMobileNumber())
            )
        }
    }

    fun trackOtpScreenViewed() {
        AnalyticsExecutor.execute {
            // verificationFeature must also be an AnalyticsTracker, or this cast throws
            // ClassCastException when the block runs.
            OnboardingAnalytics.trackScreenViewed(
                verificationFeature as AnalyticsTracker,
                loginFeature.getVariant(),
                "mobile_verify_bottomsheet",
                verificationFeature.getUtmRedirection()
            )
        }
    }

    /**
     * A null message is sent as ""; the screen name and the 2FA label are fixed.
     */
    fun trackLoginError(errorMsg: String?) {
        AnalyticsExecutor.execute {
            OnboardingAnalytics.trackError(
                verificationFeature as AnalyticsTracker,
                "mobile_verify_bottomsheet",
                errorMsg ?: "",
                loginFeature.getVariant(),
                "2FA",
                EventCategory.LOGIN.name
            )
        }
    }

    fun onResendOTP() {
        AnalyticsExecutor.execute {
            verificationFeature.trackEvent(
                NewEvents("ResendOTPTapped")
                    .addProperty("screen", "mobile_verify_bottomsheet")
                    .addProperty("userMobileNumber", getMobileNumber())
                    .addProperty("variant", loginFeature.getVariant())
            )
        }
    }

    fun onOtpEntered() {
        AnalyticsExecutor.execute {
            verificationFeature.trackEvent(
                NewEvents("OTPEntered")
                    .addProperty("source", "mobile_verify_bottomsheet")
                    .addProperty("variant", loginFeature.getVariant())
            )
        }
    }

    /**
     * type tells the two success paths apart: the toast string from the me-query path, the OTP
     * string from OTP verification.
     */
    fun trackMobileVerifySuccess(type: String) {
        AnalyticsExecutor.execute {
            verificationFeature.trackEvent(
                NewEvents("MobileVerifySuccess")
                    .addProperty("type", type)
                    .addProperty("source", "mobile_verify_bottomsheet")
            )
        }
    }

    fun onMobileVerifyLogout() {
        AnalyticsExecutor.execute {
            verificationFeature.trackEvent(
                NewEvents("Log Out")
                    .addProperty("source", "mobile_verify_bottomsheet")
                    .addProperty("action", "manual")
            )
        }
    }

    fun onEditMobileNumber() {
        AnalyticsExecutor.execute {
            verificationFeature.trackEvent(
                NewEvents("EditMobileNumber")
                    .addProperty("mobileNumber", getMobileNumber())
            )
        }
    }

    fun onContactSupportClick() {
        AnalyticsExecutor.execute {
            verificationFeature.trackEvent(
                NewEvents("ContactSupportClicked")
                    .addProperty("mobileNumber", getMobileNumber())
            )
        }
    }

    fun onMeQueryCalled() {
        AnalyticsExecutor.execute {
            verificationFeature.trackEvent(
                NewEvents("MeQueryCalled")
                    .addProperty("mobileNumber", getMobileNumber())
            )
        }
    }

    companion object {
        @JvmStatic
        fun isValidPhone(mobileNumber: String?): Boolean {
            // Empty input fails early; otherwise the whole string must be an optional plus, a
            // digit, 8 to 12 digits, spaces or dashes, and a final digit, so 10 to 14 characters
            // after any plus; e.g. 9876543210 passes (1+8+1) and 98765 fails.
            return if (StringChecks.isEmpty(mobileNumber)) {
                false
            } else {
                mobileNumber != null && Regex("\\+?\\d[\\d -]{8,12}\\d").matches(mobileNumber)
            }
        }
    }

    /**
     * Returns loginFeature's isRNBottomTabsEnabled unchanged.
     */
    fun isHashNodeVerified(): Boolean = loginFeature.isRNBottomTabsEnabled

    // What the bottom sheet (MobileVerifyBottomSheet) calls on the presenter.

    fun asOtpLayout(): OtpLayout.OtpListener = getCallBack()

    /** Each time the sheet comes back, the keyboard is asked for the number entry. */
    fun onViewResumed() = showKeyboard()

    /** True once the OTP step shows, so an OTP read from an SMS may fill it. */
    fun isOtpComplete(): Boolean = pageVM.isOtpViewVisible.get()

    fun setTimerText(timeLeft: String) = updateTimer(timeLeft)

    /**
     * Only starts the view model timer; it neither shows the OTP view nor sends an OTP.
     */
    fun onTimerStart() = pageVM.startTimer()

    /** The OTP's time ran out: the timer stops and a new OTP may be asked for. */
    fun clearOtp() = pageVM.stopTimer()

    /** The error shown on the sheet, handed to support with the contact message ("" when none). */
    fun getErrorCode(): String = pageVM.errorMessage.get() ?: ""

    fun isProcessing(): Boolean = pageVM.isLoading.get()
}
