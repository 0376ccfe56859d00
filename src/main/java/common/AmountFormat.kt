package common

import java.text.NumberFormat
import java.util.Locale

/**
 * An amount in rupees as the chat shows it, without the symbol: Indian digit grouping, at most
 * two decimals, none for whole amounts.
 */
fun formatAmount(amount: Double): String =
    NumberFormat.getNumberInstance(Locale("en", "IN")).apply { maximumFractionDigits = 2 }.format(amount)
