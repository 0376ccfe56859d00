package o

/** The margins (in pixels) of an item of a horizontal list: start, top, end, bottom. */
data class ItemMargins(val start: Int, val top: Int, val end: Int, val bottom: Int)
