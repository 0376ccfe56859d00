package common

/** The chat screens' names (in common) for the types they stand for. */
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
/** The group chat window's binding (fragment_group_chat_window, bound by o.GroupChatBinding). */
typealias GroupChatWindowBinding = o.BaseGroupChatBinding
typealias TextMessageExtras = o.LinkPreview
typealias DeadlinePolicy = o.MatchStatusUtils
typealias ItemClickListener = PopupItemClickListener
typealias DeviceInfo = Device
