package common

/** The block sheet's names (in common) for the types they stand for. */
typealias BlockUserCallback = UserActionResultCallback
typealias BlockUserPageVM = app.BlockUserBottomSheetVM
typealias BlockUserPresenter = app.BlockUserBottomSheetPresenter
typealias ViewActionEvent = ViewEvent
typealias BottomSheetVM = app.BlockUserBottomSheetVM
typealias DataEvent = ViewEvent
