package common

/**
 * How a part of a text is shown (ResourceProvider.applyStyle): the part [spanText] of [text], in
 * the text style [styleId] and the colour [colorId], and what a tap on it does.
 */
class SpanStyle(
    val text: CharSequence,
    val spanText: String,
    val onClick: (() -> Unit)?,
    val styleId: Int,
    val colorId: Int
)
