package com.alralin.nonui

/**
 * Checks a card number typed without separators: digits only, and the Luhn checksum of the
 * card networks.
 */
class CardValidator(private val cardNumber: String) {

    fun isValidCardNumber(): Boolean {
        if (cardNumber.isEmpty() || !cardNumber.all { it in '0'..'9' }) return false
        var sum = 0
        // From the rightmost digit, every second digit is doubled, and 9 taken off a doubled
        // digit above 9.
        cardNumber.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    companion object {
        /** American Express numbers start with 34 or 37. */
        fun isAmexCard(cardNumber: String): Boolean =
            cardNumber.startsWith("34") || cardNumber.startsWith("37")
    }
}
