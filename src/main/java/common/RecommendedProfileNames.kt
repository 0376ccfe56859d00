package common

/** The chat list row's names for the recommended profiles' types. */
typealias ViewEventWrapper = ViewEvent
/** A page of recommended profiles, as the row is handed them. */
typealias RecommendedProfileList = o.ProfileResponse
/** A message button's click: who, with which connection, from where, and the handler that opens the chat or the request form. */
typealias MessageButtonBean = o.MessageButtonData
