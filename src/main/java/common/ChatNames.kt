package common

/** The chat screens' names (in common) for the types they stand for. */
typealias ErrorMessage = com.app.dream11.model.ErrorMessage
typealias ChatListListener = o.ChatListCallback
typealias FlowStateListener = o.ChatListCallback
typealias DataViewEvent = ViewEvent
typealias ChatDataViewEvent = ViewEvent
typealias TextValidator = o.AppUtils
typealias ChatViewEvent = ViewEvent
typealias ViewDataEvent = ViewEvent
typealias ChatMenuItem = PopupMenuItem
typealias PopupMenu = PopupMenuItem
typealias IChatLifecycleHandler = KeyboardBackListener
typealias Reaction = o.Reaction
/** The group chat window's binding (fragment_group_chat_window, bound by o.GroupChatBinding). */
typealias GroupChatWindowBinding = o.BaseGroupChatBinding
typealias TextMessageExtras = o.LinkPreview
typealias DeadlinePolicy = o.MatchStatusUtils
typealias UrlUtils = o.UrlUtils
typealias ItemClickListener = PopupItemClickListener
typealias DeviceInfo = Device
