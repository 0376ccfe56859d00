package common

/**
 * One choice of the chat window's contest-type sheet (a private contest or a group leaderboard):
 * its id, title and icon, whether it is the sheet's last row, and who hears of a tap on it (as a
 * tap on a menu row of that id).
 */
class ContestTypeItem(
    val id: Int,
    val title: String,
    val drawable: Int,
    val isBottomItem: Boolean = false,
    val itemClickListener: ItemClickListener? = null
) {
    fun onClick() {
        itemClickListener?.onPopupItemClick(PopupMenuItem(id, title, drawable, null, itemClickListener))
    }
}
