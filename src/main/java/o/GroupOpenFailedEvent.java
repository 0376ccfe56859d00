/*
 * Holds the seven wrapped values of a failed group-open analytics event and keeps them immutable.
 * getProperties flattens them into a map under the event name "GroupOpenFailed". The channel URL
 * and error code are always added, and the other five only when non-null. equals, hashCode and
 * toString cover all seven fields, with null-tolerant handling of the optional ones.
 */
package o;

import internal.OtherUserId;

import app.ChannelCustomType;
import app.ChannelMemberCount;
import app.ChannelUrl;
import app.ErrorCodeValue;
import app.ErrorMessage;
import app.IsAdmin;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupOpenFailedEvent implements AnalyticsEvent {

  private final ChannelUrl channelUrl;

  private final ChannelCustomType customType;

  private final ChannelMemberCount memberCount;

  private final ErrorCodeValue errorCode;

  private final ErrorMessage errorMessage;

  private final IsAdmin isAdmin;

  private final OtherUserId otherUserId;

  /**
   * Channel URL and error code are dereferenced unconditionally in getProperties and hashCode, so
   * they must be non-null; the other five may be null.
   */
  public GroupOpenFailedEvent(
      final ChannelUrl _channelUrl,
      final ChannelCustomType _channel_custom_type,
      final ChannelMemberCount _channel_member_count,
      final ErrorCodeValue _errorCode,
      final ErrorMessage _errorMessage,
      final IsAdmin _isAdmin,
      final OtherUserId _other_user_id) {
    this.channelUrl = _channelUrl;
    this.customType = _channel_custom_type;
    this.memberCount = _channel_member_count;
    this.errorCode = _errorCode;
    this.errorMessage = _errorMessage;
    this.isAdmin = _isAdmin;
    this.otherUserId = _other_user_id;
  }

  /**
   * Each set bit in mask replaces one argument with null: 0x2 custom type, 0x4 member count, 0x10
   * error message, 0x20 admin flag and 0x40 other user ID. Bits 0x1 and 0x8 are ignored, so the
   * URL and error code always pass through. For example, mask 0x24 nulls the member count and the
   * admin flag.
   */
  public GroupOpenFailedEvent(
      final ChannelUrl channelUrl,
      final ChannelCustomType customType,
      final ChannelMemberCount memberCount,
      final ErrorCodeValue errorCode,
      final ErrorMessage errorMessage,
      final IsAdmin isAdmin,
      final OtherUserId otherUserId,
      final int mask) {
    this(
        channelUrl,
        (mask & 0x2) != 0 ? null : customType,
        (mask & 0x4) != 0 ? null : memberCount,
        errorCode,
        (mask & 0x10) != 0 ? null : errorMessage,
        (mask & 0x20) != 0 ? null : isAdmin,
        (mask & 0x40) != 0 ? null : otherUserId);
  }

  @Override
  public Map<String, Object> getProperties() {
    // A new HashMap is built on each call, so changing a returned map does not touch the event's
    // fields.
    final Map<String, Object> map = new HashMap<String, Object>();
    map.put("eventName", "GroupOpenFailed");
    map.put("channelUrl", channelUrl.getValue());
    // Absent optional fields are left out of the map entirely instead of being stored as null
    // values.
    if (customType != null) {
      map.put("channel_custom_type", customType.getValue());
    }
    if (memberCount != null) {
      map.put("channel_member_count", memberCount.getValue());
    }
    map.put("errorCode", errorCode.getValue());
    if (errorMessage != null) {
      map.put("errorMessage", errorMessage.getValue());
    }
    if (isAdmin != null) {
      map.put("isAdmin", isAdmin.getValue());
    }
    if (otherUserId != null) {
      map.put("other_user_id", otherUserId.getValue());
    }
    return map;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof GroupOpenFailedEvent)) {
      return false;
    }

    final GroupOpenFailedEvent otherEvent = (GroupOpenFailedEvent) other;
    // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so the
    // optional fields compare without a null check.
    return Intrinsics.areEqual(channelUrl, otherEvent.channelUrl)
        && Intrinsics.areEqual(customType, otherEvent.customType)
        && Intrinsics.areEqual(memberCount, otherEvent.memberCount)
        && Intrinsics.areEqual(errorCode, otherEvent.errorCode)
        && Intrinsics.areEqual(errorMessage, otherEvent.errorMessage)
        && Intrinsics.areEqual(isAdmin, otherEvent.isAdmin)
        && Intrinsics.areEqual(otherUserId, otherEvent.otherUserId);
  }

  @Override
  public int hashCode() {
    // Folds with multiplier 31 in field order, with 0 for a null optional field, so events that
    // are equal under equals get the same hash.
    final int result = channelUrl.hashCode();
    final int prime = 31;
    int temp = result * prime + (customType == null ? 0 : customType.hashCode());
    temp = temp * prime + (memberCount == null ? 0 : memberCount.hashCode());
    temp = temp * prime + (errorCode.hashCode());
    temp = temp * prime + (errorMessage == null ? 0 : errorMessage.hashCode());
    temp = temp * prime + (isAdmin == null ? 0 : isAdmin.hashCode());
    temp = temp * prime + (otherUserId == null ? 0 : otherUserId.hashCode());
    return temp;
  }

  @Override
  public String toString() {
    // The labels use the constructor parameter names with a leading underscore, not the property
    // map keys.
    return (new StringBuilder())
        .append("GroupOpenFailed(")
        .append("_channelUrl=")
        .append(channelUrl)
        .append(", ")
        .append("_channel_custom_type=")
        .append(customType)
        .append(", ")
        .append("_channel_member_count=")
        .append(memberCount)
        .append(", ")
        .append("_errorCode=")
        .append(errorCode)
        .append(", ")
        .append("_errorMessage=")
        .append(errorMessage)
        .append(", ")
        .append("_isAdmin=")
        .append(isAdmin)
        .append(", ")
        .append("_other_user_id=")
        .append(otherUserId)
        .append(')')
        .toString();
  }
}
