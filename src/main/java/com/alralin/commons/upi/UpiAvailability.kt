package com.alralin.commons.upi

import com.alralin.commons.AvailabilityCode

data class UpiAvailability(val upi: UPI, val isAvailable: Boolean, val code: AvailabilityCode)
