package support

import com.alralin.commons.AuthModel
import o.EventTracker

/** The net-banking and pay-later pages' own events, sent with the order's default parameters (the card page's are internal.CardAnalytics). */
object CardAnalytics {
    fun send(authModel: AuthModel, name: String, params: Map<String, Any?>) {
        val all = EventTracker.Companion.getDefaultParams(authModel.merchantKey, authModel.accountKey, authModel.customer.id,
            authModel.orderNumber, authModel.amount)
        params.forEach { (key, value) -> if (value != null) all[key] = value }
        EventTracker.Companion.trackEvent(name, all)
    }
}
