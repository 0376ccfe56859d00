package com.alralin.commons.paylater

/** The OTP of a pay-later payment sent again: whether it was, and how many more tries remain. */
data class PayLaterInitiatePaymentResendResult(
    val status: Boolean,
    val attemptsRemaining: Int
)
