package o

/** The chat list's names (in o) for the types they stand for. */
typealias ApiError = com.app.dream11.model.ErrorMessage
typealias ItemsChangedListener = ChatListCallback
typealias FlowOperationListener = ChatListCallback
typealias FlowOperation<T> = common.ResultObservable<T>
typealias ChatListEvent = common.ViewEvent
typealias DataViewEvent = common.ViewEvent
