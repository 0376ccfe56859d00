package com.alralin.commons.upi

import java.io.Serializable

/** Whether paying by VPA (UPI collect) is on for this merchant, and its health banner. */
data class UpiCollectAvailability(
    val isInstrumentEnabled: Boolean = false,
    val health: UpiAppHealth? = null
) : Serializable
