package internal

import com.alralin.commons.AuthModel
import o.EventTracker

// What the card events (internal.CardAnalytics) are built on: the order's base parameters and the event sender.

/** An event source whose events start from the order's default parameters (merchant, account, customer, order, amount). */
interface AnalyticsParamsProvider {
    fun baseParams(authModel: AuthModel): HashMap<String, Any?> =
        HashMap(EventTracker.Companion.getDefaultParams(authModel.merchantKey, authModel.accountKey, authModel.customer.id,
            authModel.orderNumber, authModel.amount))
}

/** Sends the SDK's events through the app's payment events (o.EventTracker); a key with no value is left out. */
class AnalyticsLogger {
    companion object {
        fun logEvent(name: String, params: Map<String, Any?>) =
            EventTracker.Companion.trackEvent(name, params.filterValues { it != null })
    }
}

/** The save-card consent's events, which CardAnalytics sends under the consent's names. */
object ConsentTracker
