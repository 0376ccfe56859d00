/*
 * The two flows a card BIN lookup can be made for.
 */
package com.alralin.commons.cards

enum class BinDetailsPaymentFlow {
    NORMAL,
    MANAGE_PAYMENTS
}
