/*
 * Net banking option; PaymentInstrument gets its name and iconUrl, with null UPI and app names.
 */
package com.alralin.commons.pay_instrument

data class NetBankingInstrument(
    val name: String,
    val code: String,
    override val iconUrl: String?
) : PaymentInstrument(name = name, upiName = null, appName = null, iconUrl = iconUrl)
