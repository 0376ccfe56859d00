package com.alralin.commons.cards

import com.alralin.commons.HealthStatus

data class InstrumentHealth @JvmOverloads constructor(
    val healthStatus: HealthStatus,
    val healthMessage: String?,
    val disablePayment: Boolean,
    val healthIcon: String?,
    val textColor: String?,
    val backgroundColor: String? = null,
    val shouldBlockOnDownHealth: Boolean = false,
    /** Whether the card's payments need a second factor (the mocked BIN answer's twoFactor). */
    val isTwoFactor: Boolean = false
) {
    /** As the card form reads them. */
    val message: String? get() = healthMessage
    val iconUrl: String? get() = healthIcon
}
