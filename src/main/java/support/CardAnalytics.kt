package support

import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.AuthModel
import o.EventTracker

/** The card page's events (its bank page, OTP reading and outcome), sent with the order's default parameters. */
object CardAnalytics {
    fun send(authModel: AuthModel, name: String, params: Map<String, Any?>) {
        val all = EventTracker.Companion.getDefaultParams(authModel.merchantKey, authModel.accountKey, authModel.customer.id,
            authModel.orderNumber, authModel.amount)
        params.forEach { (key, value) -> if (value != null) all[key] = value }
        EventTracker.Companion.trackEvent(name, all)
    }

    private fun card(brand: String?, type: String?, issuer: String?) = mapOf("cardBrand" to brand, "cardType" to type, "cardIssuer" to issuer)

    fun trackEvent(authModel: AuthModel, eventName: String, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        send(authModel, eventName, card(cardBrand, cardType, cardIssuer))

    /** Whether the bank page has the OTP input the settings name ([missing] the elements it lacks). */
    fun trackOtpPageCheck(authModel: AuthModel, smsPermission: Boolean, found: Boolean, missing: String?, url: String?,
                          cardBrand: String?, cardType: String?, cardIssuer: String?) =
        send(authModel, "OtpPageCheck", card(cardBrand, cardType, cardIssuer) +
            mapOf("smsPermission" to smsPermission, "found" to found, "missing" to missing, "url" to url))

    fun trackSmsRead(authModel: AuthModel, url: String?, matched: Boolean, reasons: String?) =
        send(authModel, "OtpSmsRead", mapOf("url" to url, "matched" to matched, "reasons" to reasons))

    fun trackPageFinished(authModel: AuthModel, url: String, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        send(authModel, "CardPageLoaded", card(cardBrand, cardType, cardIssuer) + mapOf("url" to url))

    /** The card payment's outcome; [fromPage] when the bank page itself reported it. */
    fun trackPaymentStatus(authModel: AuthModel, transactionType: CardTransactionType, status: PaymentStatus, fromPage: Boolean = true) =
        send(authModel, "PaymentStatus", mapOf("paymentMode" to "CARD", "transactionType" to transactionType.name,
            "result" to status.name, "fromPage" to fromPage))
}
