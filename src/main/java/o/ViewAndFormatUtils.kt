/*
 * Android helpers for a top snackbar coloured by outcome, digit-run extraction, en-IN currency
 * formatting and density scaling.
 */
package o

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import com.app.dream11.topsnackbar.TSnackbar
import com.lib.dreampay.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

fun View.showSnackbar(title: String, message: String, isSuccess: Boolean) {
    // Any exception from the resources or the snackbar is printed and not rethrown.
    try {
        val defaultBackgroundColor = context.resources.getColor(
            R.color.dpay_snackBar_error
        )
        TSnackbar.make(this, title, message, 0).setBackgroundColor(
            if (isSuccess)
                context.resources.getColor(R.color.dpay_green)
            else
                defaultBackgroundColor
        ).applyStyle().setAnimationMode(0).show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun String.extractDigits(digit: Int): String? {
    // Takes the first run of exactly digit digits, even inside a longer run: "abc123456" with 4
    // gives "1234", and no run gives null.
    val pattern = Pattern.compile("(\\d{$digit})")
    val matcher = pattern.matcher(this)
    return if (matcher.find())
        matcher.group(1)
    else
        null
}

/**
 * @receiver value to be formatted
 * @param withRupeeSymbol: display rupee sign or not
 * @param fractionDigitsCount: max fraction digits to display
 * @return: formatted Amount as Currency string
 */
fun Double.formatAmount(
    withRupeeSymbol: Boolean = false,
    fractionDigitsCount: Int = 0
): String {
    // Fraction digits are kept only for non-whole values, so 1500.0 shows none even when 2 are
    // requested.
    val fraction = if (fractionDigitsCount > 0 && Math.ceil(this) != Math.floor(this)) fractionDigitsCount else 0
    val format = NumberFormat.getCurrencyInstance(Locale("en", "IN"))

    // The symbol is either removed or kept with a trailing space before the digits.
    if (!withRupeeSymbol)
        (format as DecimalFormat).run {
            val symbols = decimalFormatSymbols
            symbols.currencySymbol = ""
            decimalFormatSymbols = symbols
        }
    else
        (format as DecimalFormat).run {
            val symbols = decimalFormatSymbols
            symbols.currencySymbol = symbols.currencySymbol + " "
            decimalFormatSymbols = symbols
        }

    (format as DecimalFormat).maximumFractionDigits = fraction
    return format.format(this)
}

/**
 * DENSITY_DEFAULT is 160, so at 320 dpi 10f becomes 20f.
 */
fun Float.scaleByDensity(context: Context): Float =
    (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()) * this
