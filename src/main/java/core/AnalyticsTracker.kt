package core

import com.alralin.commons.AuthModel
import o.PaymentAnalytics

/** The UPI options screen's events, tracked as the payment analytics' UPI events. */
object AnalyticsTracker {
    /** The UPI apps' list is shown. */
    fun trackScreen(authModel: AuthModel) = PaymentAnalytics.trackUpiLanded(authModel)

    /** An app of the list is picked; [isPrimaryAttempt] when the pick starts the payment. */
    fun trackUpiAppSelected(base64Request: String, upiPaymentType: String, appName: String, appHealth: String, isPrimaryAttempt: Boolean) =
        PaymentAnalytics.trackUpiPaymentInit(base64Request, upiPaymentType, appName, appHealth, isPrimaryAttempt)
}
