package common

/** The chat window's names (in common) for the types they stand for. */
typealias SynchronousResult<T> = ViewEvent
typealias SectionItem<K, V> = SectionedList.Section<K, V>
typealias BaseRecyclerAdapter<T> = o.BindingAdapter<T>
typealias SimpleDataAdapter<T> = o.BindingAdapter<T>
typealias ItemListAdapter<T> = o.ChatListAdapter<T>
typealias ItemViewBinder<T> = o.ItemBinder<T>
typealias IBaseMenu = PopupMenuItem
typealias ILabeledMenu = PopupMenuItem
typealias SendMessageCallback = TextMessageExtras
typealias LeaderboardAdapter<T> = o.ChatListAdapter<T>
