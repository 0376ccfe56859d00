package com.instabug.featuresrequest.utils

/** Text of the features-request screens. */
object TextFormatUtils {
    /** The text with its first letter in capitals. */
    @JvmStatic
    fun format(text: String): String = text.replaceFirstChar { it.uppercaseChar() }
}
