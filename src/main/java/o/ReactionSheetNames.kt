package o

/** The reactions sheet's names (in o) for the types they stand for (its ViewEvent is in o/RecommendedProfileNames.kt). */
typealias ChannelUrl = analytics.ChannelUrl
typealias MessageId = analytics.MessageId
typealias ReactionKey = analytics.ReactionKey
typealias UserId = analytics.UserId
typealias BottomSheetLoadedEvent = analytics.BottomSheetLoadedEvent
typealias TabSelectedEvent = analytics.TabSelectedEvent

/** Runs the task off the caller's thread (common.runTask). */
fun runTask(task: () -> Unit) = common.runTask(task)
