package common

/** The DM window's name for the chat windows' presenter factory (GroupChatDependencies). */
object ChatInjector {
    @JvmStatic
    fun createGifBottomSheetPresenter(): GroupChatDependencies = GroupChatDependencies.instance
}

/** The block sheet's names (in common) for the types they stand for. */
typealias BlockUserCallback = UserActionResultCallback
typealias BlockUserPageVM = app.BlockUserBottomSheetVM
typealias BlockUserPresenter = app.BlockUserBottomSheetPresenter
typealias ViewActionEvent = ViewEvent
typealias BottomSheetVM = app.BlockUserBottomSheetVM
typealias DataEvent = ViewEvent
