/*
 * Groups Element entries under a title, keeping their list order.
 */
package com.alralin.commons.pay_instrument

data class PaymentSection(
    val title: String,
    val elements: List<Element>
)
