/*
 * Analytics event for sent contest invites, holding thirteen optional wrapped values.
 * getProperties builds a fresh map with the event name plus the getValue result of each non-null
 * field under a fixed key. equals, hashCode and toString cover all thirteen fields, so two events
 * are equal only when every field matches.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ContestInvitesSentEvent
  implements AnalyticsEvent
{
  private final ShareSourceModel contestShareSource;
  private final ContestSourceValue contestCreationSource;
  private final ChannelUrlValue channelUrl;
  private final ChannelMemberCountValue channelMemberCount;
  private final ContestCategoryValue contestCategory;
  private final ContestIdValue contestId;
  private final EntryFeeValue entryFee;
  private final ContestTypeValue contestType;
  private final FlowValue flow;
  private final NoOfGroupsValue noOfGroups;
  private final RoundIdValue roundId;
  private final TimeBeforeRLValue timeBeforeRL;
  private final TourIdValue tourId;
  
  /**
   * 8191 is 0x1FFF, all thirteen mask bits, so the masked constructor replaces every argument with
   * null.
   */
  public ContestInvitesSentEvent() {
    this((ShareSourceModel)null, (ContestSourceValue)null, (ChannelUrlValue)null, (ChannelMemberCountValue)null, (ContestCategoryValue)null, (ContestIdValue)null, (ContestTypeValue)null, (EntryFeeValue)null, (FlowValue)null, (NoOfGroupsValue)null, (RoundIdValue)null, (TimeBeforeRLValue)null, (TourIdValue)null, 8191);
  }
  
  /**
   * The parameters take contestType before entryFee, unlike the field order, so positional callers
   * must follow this signature.
   */
  public ContestInvitesSentEvent(ShareSourceModel shareSource, ContestSourceValue creationSource, ChannelUrlValue channelUrl, ChannelMemberCountValue channelMemberCount, ContestCategoryValue contestCategory, ContestIdValue contestId, ContestTypeValue contestType, EntryFeeValue entryFee, FlowValue flow, NoOfGroupsValue noOfGroups, RoundIdValue roundId, TimeBeforeRLValue timeBeforeRL, TourIdValue tourId)
  {
    contestShareSource = shareSource;
    contestCreationSource = creationSource;
    this.channelUrl = channelUrl;
    this.channelMemberCount = channelMemberCount;
    this.contestCategory = contestCategory;
    this.contestId = contestId;
    this.contestType = contestType;
    this.entryFee = entryFee;
    this.flow = flow;
    this.noOfGroups = noOfGroups;
    this.roundId = roundId;
    this.timeBeforeRL = timeBeforeRL;
    this.tourId = tourId;
  }
  
  // Each set bit in mask replaces the matching argument with null.
  public ContestInvitesSentEvent(ShareSourceModel shareSource, ContestSourceValue creationSource, ChannelUrlValue channelUrl, ChannelMemberCountValue channelMemberCount, ContestCategoryValue contestCategory, ContestIdValue contestId, ContestTypeValue contestType, EntryFeeValue entryFee, FlowValue flow, NoOfGroupsValue noOfGroups, RoundIdValue roundId, TimeBeforeRLValue timeBeforeRL, TourIdValue tourId, int mask)
  {
    // Example: mask 0x21 sets bits 1 and 0x20, so shareSource and contestId become null and the
    // other eleven values pass through. The last test is written inverted but keeps the same
    // meaning for bit 0x1000.
    this((mask & 1) != 0 ? null : shareSource, (mask & 2) != 0 ? null : creationSource, (mask & 4) != 0 ? null : channelUrl,
        (mask & 8) != 0 ? null : channelMemberCount, (mask & 0x10) != 0 ? null : contestCategory, (mask & 0x20) != 0 ? null : contestId,
        (mask & 0x40) != 0 ? null : contestType, (mask & 0x80) != 0 ? null : entryFee, (mask & 0x100) != 0 ? null : flow,
        (mask & 0x200) != 0 ? null : noOfGroups, (mask & 0x400) != 0 ? null : roundId,
        (mask & 0x800) != 0 ? null : timeBeforeRL, (mask & 0x1000) == 0 ? tourId : null);
  }
  
  @Override
  public Map<String, Object> getProperties()
  {
    // A new map on each call, so callers may modify the result without affecting later calls.
    HashMap<String, Object> properties = new HashMap<>();
    // The event name is always present, even when every field is null, giving a one-entry map.
    properties.put("eventName", "ContestInvitesSent");
    Map<String, Object> map = properties;
    ShareSourceModel shareSource = contestShareSource;
    if (shareSource != null) {
      map.put("ContestShareSource", shareSource.getValue());
    }
    ContestSourceValue creationSource = contestCreationSource;
    if (creationSource != null) {
      // Keys are sent exactly as written, including this lower-case spelling and the snake_case
      // member count key; renaming any key changes the emitted property.
      map.put("Contestcreationsource", creationSource.getValue());
    }
    ChannelUrlValue url = channelUrl;
    if (url != null) {
      map.put("channelUrl", url.getValue());
    }
    ChannelMemberCountValue memberCount = channelMemberCount;
    if (memberCount != null) {
      map.put("channel_member_count", memberCount.getValue());
    }
    ContestCategoryValue category = contestCategory;
    if (category != null) {
      map.put("contestCategory", category.getValue());
    }
    ContestIdValue id = contestId;
    if (id != null) {
      map.put("contestId", id.getValue());
    }
    ContestTypeValue type = contestType;
    if (type != null) {
      map.put("contestType", type.getValue());
    }
    EntryFeeValue fee = entryFee;
    if (fee != null) {
      map.put("entryFee", fee.getValue());
    }
    FlowValue flowValue = flow;
    if (flowValue != null) {
      map.put("flow", flowValue.getValue());
    }
    NoOfGroupsValue groups = noOfGroups;
    if (groups != null) {
      map.put("noOfGroups", groups.getValue());
    }
    RoundIdValue round = roundId;
    if (round != null) {
      map.put("roundId", round.getValue());
    }
    TimeBeforeRLValue timeBefore = timeBeforeRL;
    if (timeBefore != null) {
      map.put("timeBeforeRL", timeBefore.getValue());
    }
    TourIdValue tour = tourId;
    if (tour != null) {
      map.put("tourId", tour.getValue());
    }
    return map;
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ContestInvitesSentEvent)) {
      return false;
    }
    ContestInvitesSentEvent other = (ContestInvitesSentEvent)object;
    // Each comparison is null-aware: two null fields are equal, a null and a non-null one are not.
    if (!Intrinsics.areEqual(contestShareSource, other.contestShareSource)) {
      return false;
    }
    if (!Intrinsics.areEqual(contestCreationSource, other.contestCreationSource)) {
      return false;
    }
    if (!Intrinsics.areEqual(channelUrl, other.channelUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(channelMemberCount, other.channelMemberCount)) {
      return false;
    }
    if (!Intrinsics.areEqual(contestCategory, other.contestCategory)) {
      return false;
    }
    if (!Intrinsics.areEqual(contestId, other.contestId)) {
      return false;
    }
    if (!Intrinsics.areEqual(contestType, other.contestType)) {
      return false;
    }
    if (!Intrinsics.areEqual(entryFee, other.entryFee)) {
      return false;
    }
    if (!Intrinsics.areEqual(flow, other.flow)) {
      return false;
    }
    if (!Intrinsics.areEqual(noOfGroups, other.noOfGroups)) {
      return false;
    }
    if (!Intrinsics.areEqual(roundId, other.roundId)) {
      return false;
    }
    if (!Intrinsics.areEqual(timeBeforeRL, other.timeBeforeRL)) {
      return false;
    }
    return Intrinsics.areEqual(tourId, other.tourId);
  }
  
  @Override
  public int hashCode()
  {
    Object value = contestShareSource;
    // Initialised to 0 so a null tourId needs no else branch, matching the explicit zeros used for
    // the other fields.
    int tourIdHash = 0;
    int shareSourceHash;
    if (value != null) {
      shareSourceHash = value.hashCode();
    } else {
      shareSourceHash = 0;
    }
    value = contestCreationSource;
    int creationSourceHash;
    if (value != null) {
      creationSourceHash = value.hashCode();
    } else {
      creationSourceHash = 0;
    }
    value = channelUrl;
    int channelUrlHash;
    if (value != null) {
      channelUrlHash = value.hashCode();
    } else {
      channelUrlHash = 0;
    }
    value = channelMemberCount;
    int memberCountHash;
    if (value != null) {
      memberCountHash = value.hashCode();
    } else {
      memberCountHash = 0;
    }
    value = contestCategory;
    int categoryHash;
    if (value != null) {
      categoryHash = value.hashCode();
    } else {
      categoryHash = 0;
    }
    value = contestId;
    int contestIdHash;
    if (value != null) {
      contestIdHash = value.hashCode();
    } else {
      contestIdHash = 0;
    }
    value = contestType;
    int contestTypeHash;
    if (value != null) {
      contestTypeHash = value.hashCode();
    } else {
      contestTypeHash = 0;
    }
    value = entryFee;
    int entryFeeHash;
    if (value != null) {
      entryFeeHash = value.hashCode();
    } else {
      entryFeeHash = 0;
    }
    value = flow;
    int flowHash;
    if (value != null) {
      flowHash = value.hashCode();
    } else {
      flowHash = 0;
    }
    value = noOfGroups;
    int groupsHash;
    if (value != null) {
      groupsHash = value.hashCode();
    } else {
      groupsHash = 0;
    }
    value = roundId;
    int roundIdHash;
    if (value != null) {
      roundIdHash = value.hashCode();
    } else {
      roundIdHash = 0;
    }
    value = timeBeforeRL;
    int timeBeforeHash;
    if (value != null) {
      timeBeforeHash = value.hashCode();
    } else {
      timeBeforeHash = 0;
    }
    value = tourId;
    if (value != null) {
      tourIdHash = value.hashCode();
    }
    // Each step multiplies by 31 and adds the next hash, wrapping on int overflow. Example: only
    // tourId set with hash h gives h; only contestShareSource set with hash 1 gives 31 to the
    // twelfth power, wrapped. All fields null give 0.
    return (((((((((((shareSourceHash * 31 + creationSourceHash) * 31 + channelUrlHash) * 31 + memberCountHash) * 31 + categoryHash) * 31 + contestIdHash) * 31 + contestTypeHash) * 31 + entryFeeHash) * 31 + flowHash) * 31 + groupsHash) * 31 + roundIdHash) * 31 + timeBeforeHash) * 31 + tourIdHash;
  }
  
  @Override
  public String toString()
  {
    // Labels use underscore-prefixed names that differ from the property map keys, so this text is
    // for reading, not for parsing back.
    return "ContestInvitesSent(_contestShareSource=" + contestShareSource + ", _contestcreationsource=" + contestCreationSource + ", _channelUrl=" + channelUrl + ", _channel_member_count=" + channelMemberCount + ", _contestCategory=" + contestCategory + ", _contestId=" + contestId + ", _contestType=" + contestType + ", _entryFee=" + entryFee + ", _flow=" + flow + ", _noOfGroups=" + noOfGroups + ", _roundId=" + roundId + ", _timeBeforeRL=" + timeBeforeRL + ", _tourId=" + tourId + ")";
  }
}
