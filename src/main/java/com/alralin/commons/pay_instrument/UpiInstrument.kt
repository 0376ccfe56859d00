/*
 * UPI option: a non-empty vpa becomes the parent's name and keeps appName; otherwise name is used
 * and appName is null.
 */
package com.alralin.commons.pay_instrument

data class UpiInstrument(
    val name: String,
    val code: String,
    val appName: String?,
    val vpa: String?,
    override val iconUrl: String?
) : PaymentInstrument(
    name = if (vpa.isNullOrEmpty()) name else vpa,
    upiName = name,
    appName = if (vpa.isNullOrEmpty()) null else appName,
    iconUrl = iconUrl
)
