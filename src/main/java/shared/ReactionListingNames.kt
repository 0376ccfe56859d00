package shared

/** The reactions sheet page's names (in shared) for the types they stand for. */
typealias ResourceProvider = o.ResourceProvider
typealias DataViewEvent = common.ViewEvent
typealias ErrorInfo = com.app.dream11.model.ErrorModel
typealias IoSchedulers = io.reactivex.schedulers.Schedulers
typealias MainThreadSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
typealias TaskRunner = o.AnalyticsExecutor
typealias ChannelUrl = analytics.ChannelUrl
typealias MessageId = analytics.MessageId
typealias ReactionKey = analytics.ReactionKey
typealias SenderId = analytics.SenderId
typealias ErrorCode = analytics.ErrorCode
typealias ErrorMessage = analytics.ErrorMessage
typealias IsDmChannel = analytics.IsDmChannel
typealias ReactionTabLoadFailedEvent = analytics.ReactionTabLoadFailedEvent
