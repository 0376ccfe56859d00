package com.alralin.commons.upi

import com.alralin.commons.AvailabilityCode

data class UpiAvailability(val upi: UPI, val isAvailable: Boolean, val code: AvailabilityCode) {
    /** Whether the app offers the SDK's route for [upi] (its availability, as the app names it). */
    val shouldShow: Boolean
        get() = isAvailable
}
