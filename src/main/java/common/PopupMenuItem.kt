package common

/**
 * One row of a menu sheet (the chat list's start-a-chat menu, the chat window's menu): its id,
 * title and icon, the page it was made for, and who hears of a tap on it.
 */
class PopupMenuItem(
    val id: Int,
    val title: String,
    val drawable: Int,
    val pageVM: Any?,
    val listener: PopupItemClickListener?
) {
    /** The row's id and page. */
    val itemId: Int get() = id
    val menuId: Int get() = id
    val item: Any? get() = pageVM

    fun onClick() {
        listener?.onPopupItemClick(this)
    }
}

/** Hears of a tap on a menu sheet's row. */
interface PopupItemClickListener {
    fun onPopupItemClick(popupMenu: PopupMenuItem)
}
