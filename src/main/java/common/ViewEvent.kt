package common

/**
 * A one-off instruction from a presenter to its screen: what to do, and what with. The chat
 * window's screens read the same two as id and value (DataViewEvent).
 */
class ViewEvent(val type: Int, val data: Any? = null) {
    val id: Int get() = type
    val value: Any? get() = data
}
