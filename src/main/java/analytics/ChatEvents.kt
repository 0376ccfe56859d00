package analytics

// The chat screens' analytics events the app holds no event class for: each is named by its class, less
// "Event", and carries the properties it is given (an absent one is left out).
class GroupLeaderboardEvent(vararg properties: Any?) : ChatAnalyticsEvent("GroupLeaderboard", *properties)
class MediaAutoPlayEvent(vararg properties: Any?) : ChatAnalyticsEvent("MediaAutoPlay", *properties)
class MediaSelectorOpenedEvent(vararg properties: Any?) : ChatAnalyticsEvent("MediaSelectorOpened", *properties)
class MessageReportEvent(vararg properties: Any?) : ChatAnalyticsEvent("MessageReport", *properties)
class MessageSentEvent(vararg properties: Any?) : ChatAnalyticsEvent("MessageSent", *properties)
class ReactionAddedEvent(vararg properties: Any?) : ChatAnalyticsEvent("ReactionAdded", *properties)
class ReactionLongPressEvent(vararg properties: Any?) : ChatAnalyticsEvent("ReactionLongPress", *properties)
class ReactionMenuDismissedEvent(vararg properties: Any?) : ChatAnalyticsEvent("ReactionMenuDismissed", *properties)
class ReactionRemovedEvent(vararg properties: Any?) : ChatAnalyticsEvent("ReactionRemoved", *properties)
class ScrolledEvent(vararg properties: Any?) : ChatAnalyticsEvent("Scrolled", *properties)
class ViewAllEvent(vararg properties: Any?) : ChatAnalyticsEvent("ViewAll", *properties)
class BottomSheetLoadedEvent(vararg properties: Any?) : ChatAnalyticsEvent("BottomSheetLoaded", *properties)
class TabSelectedEvent(vararg properties: Any?) : ChatAnalyticsEvent("TabSelected", *properties)
class MessageCtaClickedEvent(vararg properties: Any?) : ChatAnalyticsEvent("MessageCtaClicked", *properties)
