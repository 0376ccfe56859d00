package common

/**
 * A styled range [start, end) of a text that ResourceProvider.getSpannedText puts together: its
 * colour, its text style (bold for a bold or strong style), a click, and bold for the whole range.
 */
data class TextSpan(
    val text: String,
    val start: Int,
    val end: Int,
    val colorId: Int?,
    val styleId: Int?,
    val onClick: (() -> Unit)?,
    val isBold: Boolean
)
