package com.instabug.featuresrequest.utils

/** Text of the features-request screens. Written from its callers. */
object TextFormatUtils {
    /** The text with its first letter in capitals. */
    @JvmStatic
    fun format(text: String): String = text.replaceFirstChar { it.uppercaseChar() }
}
