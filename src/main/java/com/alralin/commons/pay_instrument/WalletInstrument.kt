/*
 * Wallet option keeping nullable link and recharge flags; PaymentInstrument gets its name and
 * iconUrl, no UPI or app name.
 */
package com.alralin.commons.pay_instrument

data class WalletInstrument(
    val name: String,
    val code: String,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    override val iconUrl: String?
) : PaymentInstrument(name = name, upiName = null, appName = null, iconUrl = iconUrl)
