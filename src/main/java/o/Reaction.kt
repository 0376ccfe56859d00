package o

/**
 * A reaction that the chat offers: its key (what a message's reactions store), its drawable and
 * the text shown under it in the picker, at its position in the picker.
 */
open class Reaction(
    val position: Int,
    val name: String,
    val text: String,
    val key: String,
    val drawable: Int
) {
    /** No image to load: the picker's view shows the drawable. */
    val imageUrl: String? get() = null

    /** The drawable, as the picker's views name it. */
    val imageRes: Int get() = drawable

    /** The drawable, as the reaction row's binding names it. */
    val iconRes: Int get() = drawable
}

/** A reaction, for ChatReactionsVM. */
typealias ChatReactionItem = Reaction
