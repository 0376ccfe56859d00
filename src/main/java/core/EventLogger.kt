package core

import com.alralin.commons.AuthModel
import o.PaymentAnalytics

/** The UPI collect screen's events, tracked as the payment analytics' UPI events. */
object EventLogger {
    /** The collect screen is shown for the order of [authModel]. */
    fun setAuthModel(authModel: AuthModel) = PaymentAnalytics.trackUpiCollectLanded(authModel)

    /** A UPI ID is submitted; [isFirstAttempt] when the submit starts the payment. */
    fun logEvent(base64Request: String, upiPaymentType: String, upiId: String, isFirstAttempt: Boolean) =
        PaymentAnalytics.trackUpiPaymentInit(base64Request, upiPaymentType, upiId, "", isFirstAttempt)
}
