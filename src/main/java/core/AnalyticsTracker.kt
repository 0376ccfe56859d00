package core

import com.alralin.commons.AuthModel
import o.EventTracker
import o.PaymentAnalytics

/** The UPI options screen's events, tracked as the payment analytics' UPI events. */
object AnalyticsTracker {
    /** The UPI apps' list is shown. */
    fun trackScreen(authModel: AuthModel) = PaymentAnalytics.trackUpiLanded(authModel)

    /** An app of the list is picked; [isPrimaryAttempt] when the pick starts the payment. */
    fun trackUpiAppSelected(base64Request: String, upiPaymentType: String, appName: String, appHealth: String, isPrimaryAttempt: Boolean) =
        PaymentAnalytics.trackUpiPaymentInit(base64Request, upiPaymentType, appName, appHealth, isPrimaryAttempt)

    private fun otpEvent(authModel: AuthModel, name: String, url: String?, cardBrand: String?, cardType: String?, cardIssuer: String?,
                         params: Map<String, Any?> = emptyMap()) {
        val all = EventTracker.Companion.getDefaultParams(authModel.merchantKey, authModel.accountKey, authModel.customer.id,
            authModel.orderNumber, authModel.amount)
        (mapOf("url" to url, "cardBrand" to cardBrand, "cardType" to cardType, "cardIssuer" to cardIssuer) + params)
            .forEach { (key, value) -> if (value != null) all[key] = value }
        EventTracker.Companion.trackEvent(name, all)
    }

    /** The OTP sheet waits for the bank's SMS. */
    fun trackOtpWaitStarted(authModel: AuthModel, url: String?, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        otpEvent(authModel, "OtpWaitStarted", url, cardBrand, cardType, cardIssuer)

    /** The OTP sheet is shown: whether the SMS can be read, and whether the page's OTP input was found. */
    fun trackOtpShown(authModel: AuthModel?, hasSmsPermission: Boolean, pageFound: Boolean, missing: String?, url: String?,
                      cardBrand: String?, cardType: String?, cardIssuer: String?) {
        authModel ?: return
        otpEvent(authModel, "OtpSheetShown", url, cardBrand, cardType, cardIssuer,
            mapOf("smsPermission" to hasSmsPermission, "pageFound" to pageFound, "missing" to missing))
    }

    /** An SMS was checked against the bank's patterns. */
    fun trackOtpResult(authModel: AuthModel, url: String?, isValid: Boolean, messages: String?, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        otpEvent(authModel, "OtpSmsChecked", url, cardBrand, cardType, cardIssuer, mapOf("isValid" to isValid, "messages" to messages))

    /** The OTP was put in the sheet from an SMS. */
    fun trackOtpApplied(authModel: AuthModel, url: String?, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        otpEvent(authModel, "OtpApplied", url, cardBrand, cardType, cardIssuer)

    /** The OTP was submitted ([interactionType]: manual, auto, or auto_abort when the user stopped the auto-submit). */
    fun trackOtpEntered(authModel: AuthModel, url: String?, interactionType: String, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        otpEvent(authModel, "OtpEntered", url, cardBrand, cardType, cardIssuer, mapOf("interactionType" to interactionType))

    /** A choice in the OTP sheet ([action]: Auto, Enter Manually, Resend). */
    fun trackOtpEvent(authModel: AuthModel, action: String, url: String?, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        otpEvent(authModel, "OtpSheetAction", url, cardBrand, cardType, cardIssuer, mapOf("action" to action))

    fun trackOtpEventName(authModel: AuthModel, eventName: String, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        otpEvent(authModel, eventName, null, cardBrand, cardType, cardIssuer)

    /** The wallet onboarding's creating step: its screen and its retry sheet (app.AnalyticsTracker's onboarding events). */
    fun initialize(authModel: AuthModel, jitEligible: Boolean) = app.AnalyticsTracker.INSTANCE.onCreatingWalletScreenLanded(authModel, jitEligible)

    fun trackScreenView(authModel: AuthModel, jitEligible: Boolean, wrapperOrderId: String?, success: Boolean, errorType: String?,
                        totalWalletBalance: Double?) =
        app.AnalyticsTracker.INSTANCE.onCreateWalletOnboardingStatusLanded(authModel, jitEligible, wrapperOrderId, success, errorType,
            totalWalletBalance, null, null, null)

    fun trackClick(authModel: AuthModel, jitEligible: Boolean, selection: String, wrapperOrderId: String?, success: Boolean,
                   totalWalletBalance: Double?) =
        app.AnalyticsTracker.INSTANCE.onCreateWalletOnboardingStatusInteracted(authModel, jitEligible, selection, wrapperOrderId, success,
            totalWalletBalance, null, null, null)

    /** An event of the video player (jp/alneren/FCPlayerModule): it goes to the player's log. */
    @JvmStatic
    fun trackEvent(name: String, params: Map<String, *>) =
        util.LogProvider.getInstance().logger.log(android.util.Log.INFO, "AnalyticsTracker", "$name $params")
}
