package common

/** The block sheet's names (in common) for the types they stand for. */
typealias BlockUserCallback = UserActionResultCallback
typealias ViewActionEvent = ViewEvent
typealias DataEvent = ViewEvent
