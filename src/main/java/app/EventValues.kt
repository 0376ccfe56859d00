/*
 * Wraps each analytics property in a single-field data class, so each gets equals, hashCode,
 * toString and copy built from that one value. A wrapper of one kind can't stand in for another,
 * even when both hold the same text. Equality also checks the class: ContestId("7") equals
 * ContestId("7") but not ContestIdValue("7"). The member functions add no logic; each returns the
 * stored value unchanged under another name.
 */
package app

// The property values of the analytics events of app/, o/, common/ and core/: one small value class
// each, read through the accessors that the events call.

data class Action(val value: String)
/**
 * isAdmin returns the same flag as the property, whose JVM getter is getValue(). Java therefore
 * sees both getValue() and isAdmin(), and they can't disagree.
 */
data class Admin(val value: Boolean) { fun isAdmin(): Boolean = value }
data class AdminFlag(val value: Boolean)
/**
 * The function value() can sit beside the property value because the property's JVM getter is
 * getValue(); both return the same string, so AppEvent("x").value() is "x".
 */
data class AppEvent(val value: String) { fun value(): String = value }
/**
 * A Long with no unit of its own: AppInitTime(1500L).value() gives 1500L exactly as stored, with
 * no conversion.
 */
data class AppInitTime(val value: Long) { fun value(): Long = value }
/**
 * serialize() and value() are two names for one read; neither trims nor formats the text.
 */
data class AppVersion(val value: String) { fun serialize(): String = value; fun value(): String = value }
data class AttributionMetadata(val value: String) { fun value(): String = value }
data class BannerIdValue(val value: String) { fun value(): String = value }
data class BehaviourProperty(val value: String)
/**
 * getUrl only returns the stored string; nothing here checks that it parses as a URL.
 */
data class Channel(val value: String) { fun getUrl(): String = value }
data class ChannelCount(val value: Int)
data class ChannelCustomType(val value: String) { fun getType(): String = value; fun value(): String = value }
data class ChannelCustomTypeProperty(val value: String) { fun getCustomType(): String = value }
/**
 * Int counts take any value, zero and negatives included; no range is checked here.
 */
data class ChannelMemberCount(val value: Int) { fun getCount(): Int = value; fun value(): Int = value }
data class ChannelMemberCountProperty(val value: Int)
data class ChannelMemberCountValue(val value: Int)
data class ChannelMembers(val value: Int) { fun getCount(): Int = value }
data class ChannelRef(val value: String) { fun getUrl(): String = value }
/**
 * getCustomType and getType read the same field, so for one ChannelType they always return equal
 * strings.
 */
data class ChannelType(val value: String) { fun getCustomType(): String = value; fun getType(): String = value }
data class ChannelUrl(val value: String) { fun getUrl(): String = value; fun value(): String = value }
/**
 * getChannelUrl, value() and the property's getValue() all return the one stored string.
 */
data class ChannelUrlProperty(val value: String) { fun getChannelUrl(): String = value; fun value(): String = value }
data class ChannelUrlValue(val value: String)
data class ChatFlow(val value: String)
data class ChatStatus(val value: String)
data class CollectionIdProperty(val value: String)
data class ConnectionStatus(val value: String) { fun getStatus(): String = value }
data class ConnectionType(val value: String) { fun value(): String = value }
data class ContactsOnAppProperty(val value: String) { fun value(): String = value }
data class ContentValue(val value: String)
data class ContestCategoryProperty(val value: String)
data class ContestCategoryValue(val value: String)
data class ContestId(val value: String)
data class ContestIdProperty(val value: String)
data class ContestIdValue(val value: String)
data class ContestListProperty(val value: String)
data class ContestPageProperty(val value: String)
data class ContestSizeProperty(val value: Int)
data class ContestSourceValue(val value: String)
data class ContestTypeProperty(val value: String)
data class ContestTypeValue(val value: String)
data class CreationFlow(val value: String)
data class CurrentSizeProperty(val value: Int)
data class CustomType(val value: String) { fun getType(): String = value }
data class Device(val value: String) { fun value(): String = value }
data class DeviceFingerprint(val value: String) { fun value(): String = value }
data class DiffExperimentOrFeatureFlag(val value: String)
data class DreamCoins(val value: String)
/**
 * Data-class equality on a Double goes through Double.compare, so EntryFeeProperty(0.0) and
 * EntryFeeProperty(-0.0) are unequal, while two NaN fees are equal. Java's == on primitive doubles
 * gives the opposite result in both cases.
 */
data class EntryFeeProperty(val value: Double)
data class EntryFeeValue(val value: Double)
data class ErrorCode(val value: String) { fun getCode(): String = value }
data class ErrorCodeProperty(val value: String) { fun value(): String = value }
data class ErrorCodeValue(val value: String) { fun getCode(): String = value }
data class ErrorMessage(val value: String) { fun getMessage(): String = value }
data class ErrorMessageProperty(val value: String) { fun value(): String = value }
data class EventSource(val value: String) { fun value(): String = value }
data class EventStatus(val value: String)
data class EventValue(val value: String)
/**
 * A Boolean wrapper hashes and compares by the flag alone, so any two FeatureFlag(true) objects
 * are equal.
 */
data class FeatureFlag(val value: Boolean)
data class Flow(val value: String) { fun getName(): String = value }
data class FlowProperty(val value: String) { fun value(): String = value }
data class FlowValue(val value: String)
data class Group(val value: String)
data class GroupProperty(val value: String) { fun value(): String = value }
data class HasCaption(val value: Boolean) { fun value(): Boolean = value }
data class HasNetworkProperty(val value: Boolean)
data class IdValue(val value: String) { fun value(): String = value }
data class ImageSource(val value: String) { fun getSource(): String = value }
data class ImageType(val value: String) { fun getType(): String = value }
data class InviteCodeProperty(val value: String)
/**
 * Java callers see three readers here, getAdmin(), value() and the property's getValue(), all
 * returning the same flag.
 */
data class IsAdmin(val value: Boolean) { fun getAdmin(): Boolean = value; fun value(): Boolean = value }
/**
 * The Boolean property is named value, without an "is" prefix, so its getter is getValue();
 * getIsAdmin and value() return the same flag.
 */
data class IsAdminProperty(val value: Boolean) { fun getIsAdmin(): Boolean = value; fun value(): Boolean = value }
data class IsBundleProperty(val value: Boolean)
data class IsCaption(val value: Boolean)
data class IsConfirmedProperty(val value: Boolean)
data class IsDmProperty(val value: Boolean) { fun value(): Boolean = value }
data class IsFirstInstall(val value: Boolean) { fun value(): Boolean = value }
data class IsMultiEntryProperty(val value: Boolean)
data class IsRejoinProperty(val value: Boolean)
/**
 * The payload is kept as one string; it is neither parsed nor checked as JSON here.
 */
data class JsonPayload(val value: String)
data class LeagueId(val value: String)
data class LeagueJoinSourceProperty(val value: String)
data class LoadResult(val value: String)
data class MediumValue(val value: String)
data class MemberCount(val value: Int) { fun getCount(): Int = value }
data class MemberCountProperty(val value: Int) { fun getMemberCount(): Int = value }
data class Message(val value: String) { fun getText(): String = value }
data class MessageCount(val value: Int)
data class MessageId(val value: String)
data class MessageIdProperty(val value: String) { fun getMessageId(): String = value; fun value(): String = value }
data class MessageRef(val value: String) { fun getId(): String = value }
data class MessageTypeProperty(val value: String) { fun getMessageType(): String = value }
data class MiniTab(val value: String)
data class ModeProperty(val value: String)
data class NetworkCountProperty(val value: Int)
data class NetworkLabelProperty(val value: String)
data class NewReactionId(val value: String)
data class NoOfGroupsValue(val value: Int)
data class OtheerUserId(val value: String) { fun value(): String = value }
data class OtherUser(val value: String) { fun getId(): String = value }
data class OtherUserIdProperty(val value: String) { fun getOtherUserId(): String = value }
data class OtherUserTypeValue(val value: String) { fun getType(): String = value }
data class ParentMessage(val value: String) { fun getType(): String = value }
data class ParentMessageSender(val value: String) { fun getId(): String = value }
data class PreviousReactionId(val value: String)
data class PrizeAmountProperty(val value: Double)
data class QuantityProperty(val value: Int)
data class ReactionIdProperty(val value: String) { fun value(): String = value }
data class ReactionSelection(val value: String)
data class ReactionSource(val value: String)
data class RedirectUrlValue(val value: String) { fun value(): String = value }
data class RedirectionValue(val value: String)
data class ReferrerValue(val value: String)
data class RequestedEndTime(val value: Long)
data class RoundId(val value: String)
data class RoundIdProperty(val value: String)
data class RoundIdValue(val value: String)
data class RoundStatus(val value: String)
/**
 * getScore returns the Double as stored, with no rounding, so Score(2.50).getScore() is 2.5.
 */
data class Score(val value: Double) { fun getScore(): Double = value }
data class SearchKeyword(val value: String)
data class SearchType(val value: String)
data class SectionIdProperty(val value: String)
/**
 * copy builds a new wrapper and leaves the old one unchanged:
 * SectionSequenceNumberProperty(3).copy(value = 4) holds 4, and the original still holds 3.
 */
data class SectionSequenceNumberProperty(val value: Int)
data class Selection(val value: String)
data class SenderIdProperty(val value: String) { fun getSenderId(): String = value; fun value(): String = value }
data class SenderRef(val value: String) { fun getId(): String = value }
data class ServiceProvider(val value: String) { fun value(): String = value }
data class ShareSourceModel(val value: String)
/**
 * getPosition and value() both return the stored Int; nothing checks that the position falls
 * inside any slot range.
 */
data class SlotPositionValue(val value: Int) { fun getPosition(): Int = value; fun value(): Int = value }
data class SlotsFilledCount(val value: Int)
data class Source(val value: String) { fun getName(): String = value }
data class SourceProperty(val value: String) { fun value(): String = value }
data class SourceType(val value: String) { fun getName(): String = value }
data class SourceValue(val value: String) { fun value(): String = value }
data class SportsName(val value: String)
data class Tag(val value: String)
data class TargetUserId(val value: String)
/**
 * TimeBeforeRLValue, TimeSpent and TimeSpentProperty hold bare Longs with no unit attached; the
 * unit is whatever the caller stored.
 */
data class TimeBeforeRLValue(val value: Long)
data class TimeSpent(val value: Long)
data class TimeSpentProperty(val value: Long) { fun value(): Long = value }
data class TourId(val value: String)
data class TourIdProperty(val value: String)
data class TourIdValue(val value: String)
data class TransType(val value: String)
data class TransactionId(val value: String)
data class UploadOtherUserId(val value: String)
data class UseThisTeambuttonStates(val value: String)
/**
 * UserId and UserIdValue both expose getId, yet UserId("9") doesn't equal UserIdValue("9"),
 * because data-class equality checks the class first.
 */
data class UserId(val value: String) { fun getId(): String = value }
data class UserIdValue(val value: String) { fun getId(): String = value }
/**
 * getId and getUserId are two names for one read of the stored id.
 */
data class UserRef(val value: String) { fun getId(): String = value; fun getUserId(): String = value }
/**
 * UserScore reads like Score but is a separate class, so the two never compare equal, even when
 * they hold the same number.
 */
data class UserScore(val value: Double) { fun getScore(): Double = value }
data class UtmRedirectionValue(val value: String) { fun value(): String = value }
/**
 * toString gives the wrapper form, such as ViewAllLoadedFlag(value=true), rather than the bare
 * flag; the bare value comes from the property.
 */
data class ViewAllLoadedFlag(val value: Boolean)
/** AppLaunched's device, its maker and model (app.AppLaunchedEvent; app.DeviceInfo is PhonePe's device object). */
data class DeviceNameValue(val value: String) { fun serialize(): String = value }
/** AppLaunched's first-install flag (app.AppLaunchedEvent). */
data class FirstInstall(val value: Boolean) { fun serialize(): Boolean = value }
