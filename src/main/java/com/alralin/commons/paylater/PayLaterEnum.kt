/*
 * The pay-later providers the SDK knows, each with the name it is shown under.
 */
package com.alralin.commons.paylater

enum class PayLaterEnum(val displayName: String) {
    LAZY_PAY("LazyPay")
}
