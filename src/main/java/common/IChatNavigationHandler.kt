package common

/** What the chat window's menus and links hand on to its presenter: a tapped menu row, and an app update a link asked for. */
interface IChatNavigationHandler : PopupItemClickListener {
    fun onAppUpdateRequested()
}
