/*
 * Result of starting a pay-later payment: due date and transaction reference, both plain strings.
 */
package com.alralin.commons.paylater

data class PayLaterInitiatePaymentResult(
    val dueDate: String,
    val transactionRefNo: String
)
