/*
 * Holds the six wrapped values of a group participant-leave analytics event and keeps them
 * immutable. getProperties emits the event name "GroupParticipantLeaveInitiated" and always adds
 * the channel URL. Each of the other five values is added only when non-null. equals, hashCode and
 * toString use all six fields.
 */
package o;

import internal.OtherUserId;

import app.ChannelCustomType;
import app.ChannelMemberCount;
import app.ChannelUrl;
import app.EventSource;
import app.IsAdmin;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupParticipantLeaveEvent implements AnalyticsEvent {

  private final ChannelUrl channelUrl;

  private final ChannelCustomType customType;

  private final ChannelMemberCount memberCount;

  private final IsAdmin isAdmin;

  private final OtherUserId otherUserId;

  private final EventSource source;

  /**
   * Only the channel URL must be non-null, since getProperties and hashCode dereference it
   * directly; every other argument is optional. Unlike GroupOpenFailedEvent, there is no
   * mask-based constructor.
   */
  public GroupParticipantLeaveEvent(
      final ChannelUrl _channelUrl,
      final ChannelCustomType _channel_custom_type,
      final ChannelMemberCount _channel_member_count,
      final IsAdmin _isAdmin,
      final OtherUserId _other_user_id,
      final EventSource _source) {
    this.channelUrl = _channelUrl;
    this.customType = _channel_custom_type;
    this.memberCount = _channel_member_count;
    this.isAdmin = _isAdmin;
    this.otherUserId = _other_user_id;
    this.source = _source;
  }

  @Override
  public Map<String, Object> getProperties() {
    final Map<String, Object> map = new HashMap<String, Object>();
    // The event name differs from the class name and matches the toString prefix.
    map.put("eventName", "GroupParticipantLeaveInitiated");
    map.put("channelUrl", channelUrl.getValue());
    if (customType != null) {
      map.put("channel_custom_type", customType.getValue());
    }
    if (memberCount != null) {
      map.put("channel_member_count", memberCount.getValue());
    }
    if (isAdmin != null) {
      map.put("isAdmin", isAdmin.getValue());
    }
    if (otherUserId != null) {
      map.put("other_user_id", otherUserId.getValue());
    }
    // An event built without a source carries no "source" key at all.
    if (source != null) {
      map.put("source", source.getValue());
    }
    return map;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof GroupParticipantLeaveEvent)) {
      return false;
    }

    final GroupParticipantLeaveEvent otherEvent = (GroupParticipantLeaveEvent) other;
    // Compares all six fields with null tolerance: a null field equals only another null.
    return Intrinsics.areEqual(channelUrl, otherEvent.channelUrl)
        && Intrinsics.areEqual(customType, otherEvent.customType)
        && Intrinsics.areEqual(memberCount, otherEvent.memberCount)
        && Intrinsics.areEqual(isAdmin, otherEvent.isAdmin)
        && Intrinsics.areEqual(otherUserId, otherEvent.otherUserId)
        && Intrinsics.areEqual(source, otherEvent.source);
  }

  @Override
  public int hashCode() {
    // Seeded from the URL hash and folded with 31 once per optional field in declaration order,
    // with 0 for a null field. When all five optional fields are null, the result is the URL hash
    // times 31^5.
    final int result = channelUrl.hashCode();
    final int prime = 31;
    int temp = result * prime + (customType == null ? 0 : customType.hashCode());
    temp = temp * prime + (memberCount == null ? 0 : memberCount.hashCode());
    temp = temp * prime + (isAdmin == null ? 0 : isAdmin.hashCode());
    temp = temp * prime + (otherUserId == null ? 0 : otherUserId.hashCode());
    temp = temp * prime + (source == null ? 0 : source.hashCode());
    return temp;
  }

  @Override
  public String toString() {
    return (new StringBuilder())
        .append("GroupParticipantLeaveInitiated(")
        .append("_channelUrl=")
        .append(channelUrl)
        .append(", ")
        .append("_channel_custom_type=")
        .append(customType)
        .append(", ")
        .append("_channel_member_count=")
        .append(memberCount)
        .append(", ")
        .append("_isAdmin=")
        .append(isAdmin)
        .append(", ")
        .append("_other_user_id=")
        .append(otherUserId)
        .append(", ")
        .append("_source=")
        .append(source)
        .append(')')
        .toString();
  }
}
