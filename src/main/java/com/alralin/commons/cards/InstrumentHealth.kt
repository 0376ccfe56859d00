package com.alralin.commons.cards

import com.alralin.commons.HealthStatus

data class InstrumentHealth(
    val healthStatus: HealthStatus,
    val healthMessage: String?,
    val disablePayment: Boolean,
    val healthIcon: String?,
    val textColor: String?,
    val backgroundColor: String? = null,
    val shouldBlockOnDownHealth: Boolean = false
) {
    /** The names the card form reads them by. */
    val message: String? get() = healthMessage
    val iconUrl: String? get() = healthIcon
}
