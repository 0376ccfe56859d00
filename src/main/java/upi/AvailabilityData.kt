package upi

import com.alralin.commons.AvailabilityCode

/** Whether a UPI app can pay now, and the code that says why. */
internal data class AvailabilityData(val isAvailable: Boolean, val code: AvailabilityCode)
