package com.alralin.commons

/** Health of a payment instrument; rank orders the states for the UPI list. */
enum class HealthStatus(val rank: Int) {
    UP(0),
    DOWN(1);

    companion object {
        /** Payment is disabled only when the server says so; a message alone leaves it up. */
        fun getObject(disablePayment: Boolean, message: String?): HealthStatus =
            if (disablePayment) DOWN else UP
    }
}
