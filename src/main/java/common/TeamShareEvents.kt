package common

import analytics.ChatAnalyticsEvent
import analytics.EventProperty
import analytics.TrackingExecutor

// The shared team card's analytics (TeamShareEventsHelper): its properties, each a value under the
// key it goes by, and its events, each named by its class less "Event".

class ChannelUrl(value: String) : EventProperty("channelUrl", value)
class MessageId(value: Long) : EventProperty("messageId", value)
class HasCaption(value: Boolean) : EventProperty("hasCaption", value)
class RoundId(value: Int) : EventProperty("roundId", value)
class TourId(value: Int) : EventProperty("tourId", value)
class SnapshotId(value: String) : EventProperty("snapshotId", value)
class SportsName(value: String) : EventProperty("sportsName", value)
class SenderId(value: Long) : EventProperty("senderId", value)
class CreationFlowValue(value: String) : EventProperty("creationFlow", value)
class RoundStatus(value: String) : EventProperty("roundStatus", value)
class ButtonState(value: String) : EventProperty("buttonState", value)
class ShareFlag(value: Boolean) : EventProperty("shareFlag", value)
class ShareText(value: String) : EventProperty("shareText", value)
class ShareCount(value: Int) : EventProperty("shareCount", value)
class ShareState(value: Int) : EventProperty("shareState", value)
class ShareLabel(value: String) : EventProperty("shareLabel", value)
class ShareList(value: Int) : EventProperty("shareList", value)
class Selection(value: String) : EventProperty("selection", value)
class EventSourceProperty(value: String) : EventProperty("source", value)

class TeamCardLoadedEvent(
    channelUrl: ChannelUrl, creationFlow: CreationFlowValue, hasCaption: HasCaption, messageId: MessageId,
    roundId: RoundId, roundStatus: RoundStatus, senderId: SenderId, snapshotId: SnapshotId,
    sportsName: SportsName, tourId: TourId, buttonState: ButtonState
) : ChatAnalyticsEvent(
    "TeamCardLoaded", channelUrl, creationFlow, hasCaption, messageId, roundId, roundStatus, senderId,
    snapshotId, sportsName, tourId, buttonState
)

class TeamCardClickedEvent(
    channelUrl: ChannelUrl, creationFlow: CreationFlowValue, hasCaption: HasCaption, messageId: MessageId,
    roundId: RoundId, roundStatus: RoundStatus, senderId: SenderId, snapshotId: SnapshotId,
    sportsName: SportsName, tourId: TourId, buttonState: ButtonState
) : ChatAnalyticsEvent(
    "TeamCardClicked", channelUrl, creationFlow, hasCaption, messageId, roundId, roundStatus, senderId,
    snapshotId, sportsName, tourId, buttonState
)

/** The "use this team" tap on a shared team; the share fields the event also carries are left out (null) by its callers. */
class UseThisButtonEvent(
    contestId: EventProperty?, channelUrl: ChannelUrl, matchName: EventProperty?, shareFlag: ShareFlag,
    shareText: ShareText, shareMedium: EventProperty?, shareCount: ShareCount, shareState: ShareState,
    shareType: EventProperty?, roundId: RoundId, selection: Selection, senderId: SenderId,
    snapshotId: SnapshotId, shareLabel: ShareLabel, eventSource: EventSourceProperty, sportsName: SportsName,
    shareList: ShareList, tourId: TourId
) : ChatAnalyticsEvent(
    "UseThisButton", contestId, channelUrl, matchName, shareFlag, shareText, shareMedium, shareCount, shareState,
    shareType, roundId, selection, senderId, snapshotId, shareLabel, eventSource, sportsName, shareList, tourId
)

/** [text] as a whole number, or [default] when it is missing or not one. */
fun parseNumber(text: String?, default: Long): Long? = text?.toLongOrNull() ?: default

fun parseNumber(text: String?, default: Int): Int = text?.toIntOrNull() ?: default

/** Runs tracking work off the caller's thread, as the chat's other trackers do. */
fun runAction(work: () -> Unit) = TrackingExecutor.execute(work)
