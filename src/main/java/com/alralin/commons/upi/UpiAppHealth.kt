/*
 * A UPI app's health banner. healthStatusIdentifier maps to a HealthStatus by rank: 0 gives UP, 1
 * gives DOWN, and any other number gives null.
 */
package com.alralin.commons.upi

import com.alralin.commons.HealthStatus
import java.io.Serializable

data class UpiAppHealth(
    val healthStatusIdentifier: Int,
    val healthMessage: String,
    val textColor: String?,
    val healthIcon: String
) : Serializable {
    /** The health state that [healthStatusIdentifier] ranks. */
    val upiAppHealthStatus: HealthStatus?
        get() = HealthStatus.values().firstOrNull { it.rank == healthStatusIdentifier }
}
