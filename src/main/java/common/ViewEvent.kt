package common

/** A one-off instruction from a presenter to its screen: what to do, and what with. */
class ViewEvent(val type: Int, val data: Any? = null)
