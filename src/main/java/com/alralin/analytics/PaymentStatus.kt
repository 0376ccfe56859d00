package com.alralin.analytics

/** A payment's outcome as the SDK's events name it. */
enum class PaymentStatus {
    SUCCESS,
    FAIL,
    CANCELLED
}
