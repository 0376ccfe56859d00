package shared

/** The reactions sheet page's names (in shared) for the types they stand for. */
typealias DataViewEvent = common.ViewEvent
typealias ErrorInfo = com.app.dream11.model.ErrorModel
typealias TaskRunner = o.AnalyticsExecutor
typealias ChannelUrl = app.ChannelUrlProperty
typealias MessageId = app.MessageIdProperty
typealias ReactionKey = app.ReactionIdProperty
typealias SenderId = app.SenderIdProperty
typealias ErrorCode = app.ErrorCodeProperty
typealias ErrorMessage = app.ErrorMessageProperty
typealias IsDmChannel = app.IsDmProperty
typealias ReactionTabLoadFailedEvent = o.ReactionBottomSheetTabLoadFailedEvent
