package com.alralin.commons.pay_instrument

/**
 * A way to pay that a payment section lists: the name it is shown under (for a UPI id, the VPA),
 * the UPI app's name, the app shown beside a UPI id, and its icon.
 */
abstract class PaymentInstrument(
    name: String,
    val upiName: String?,
    appName: String?,
    open val iconUrl: String?
) {
    val displayName: String = name

    val displayAppName: String? = appName
}
