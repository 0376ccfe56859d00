package common

/**
 * A styled part of a text that ResourceProvider.buildText puts together: spanText is the part of
 * text it styles, in the colour colorId, bold when the text style styleId names a bold or strong
 * style, underlined or struck through (an old price beside its offer).
 */
data class RankTextItem(
    val text: CharSequence,
    val spanText: String,
    val onClick: (() -> Unit)?,
    val styleId: Int,
    val colorId: Int,
    val underline: Boolean,
    val strikeThrough: Boolean
)
