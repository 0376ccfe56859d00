/*
 * Holds the fourteen properties of a MessageCtaClicked analytics event and turns them into a
 * string-keyed property map for the EventData contract. Six values are required and eight are
 * optional. toProperties writes optional values only when they are present. equals, hashCode and
 * toString cover all fourteen and treat a missing value as null or zero, so two events built from
 * the same values compare equal and hash alike.
 */
package o;

import analytics.ChannelType;
import analytics.ChannelUrl;
import analytics.ConnectionStatusValue;
import analytics.ErrorMessage;
import analytics.Flow;
import analytics.IsAdmin;
import analytics.MemberCount;
import analytics.OtherUserId;
import analytics.Source;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageCtaClickedEvent implements EventData {
  /**
   * Required: read without a null check in toProperties and hashCode.
   */
  private final TabSelectionValue tabSelected;

  private final BlockFlag blockFlag;

  private final ChannelUrl channelUrl;

  private final ChannelType channelCustomType;

  private final MemberCount channelMemberCount;

  private final ConnectionStatusValue connectionStatus;

  private final CurrentLevel currentLevel;

  private final ErrorMessage errorMessage;

  private final Flow flow;

  private final IsAdmin isAdmin;

  private final OtherUserId otherUserId;

  private final RecoReason recoReason;

  private final EventLabel screenName;

  private final Source source;

  /**
   * Only six arguments go through Checks.checkNotNull: tab selection, connection status, error
   * message, flow, other user id and source. The other eight are stored as given and may be null.
   */
  public MessageCtaClickedEvent(TabSelectionValue _tabSelected,
      BlockFlag _block_flag, ChannelUrl _channelUrl,
      ChannelType _channel_custom_type,
      MemberCount _channel_member_count,
      ConnectionStatusValue _connectionStatus, CurrentLevel _current_level,
      ErrorMessage _errorMessage, Flow _flow, IsAdmin _isAdmin,
      OtherUserId _other_user_id, RecoReason _reco_reason,
      EventLabel _screenName, Source _source) {
    Checks.checkNotNull(_tabSelected, "_tabSelected");
    Checks.checkNotNull(_connectionStatus, "_connectionStatus");
    Checks.checkNotNull(_errorMessage, "_errorMessage");
    Checks.checkNotNull(_flow, "_flow");
    Checks.checkNotNull(_other_user_id, "_other_user_id");
    Checks.checkNotNull(_source, "_source");
    this.tabSelected = _tabSelected;
    this.blockFlag = _block_flag;
    this.channelUrl = _channelUrl;
    this.channelCustomType = _channel_custom_type;
    this.channelMemberCount = _channel_member_count;
    this.connectionStatus = _connectionStatus;
    this.currentLevel = _current_level;
    this.errorMessage = _errorMessage;
    this.flow = _flow;
    this.isAdmin = _isAdmin;
    this.otherUserId = _other_user_id;
    this.recoReason = _reco_reason;
    this.screenName = _screenName;
    this.source = _source;
  }

  @Override
  public Map<String, Object> toProperties() {
    // A HashMap gives no key order, so consumers must look values up by key rather than by
    // position.
    Map<String, Object> map = (Map)new HashMap();
    // The event name is written as an ordinary entry next to the properties. With only the six
    // required values set the map holds seven entries; with all fourteen set it holds fifteen.
    map.put("eventName", "MessageCtaClicked");
    // Map keys do not always follow field names: tabSelected becomes TabSelected and blockFlag
    // becomes block_flag, so renaming a field does not change its key.
    map.put("TabSelected", this.tabSelected.getValue());
    // Each optional value is read into a local. When it is null its key is left out entirely
    // rather than stored with a null value.
    BlockFlag blockFlag = this.blockFlag;
    if (blockFlag != null)
      map.put("block_flag", blockFlag.getValue()); 
    ChannelUrl channelUrl = this.channelUrl;
    if (channelUrl != null)
      map.put("channelUrl", channelUrl.getValue()); 
    ChannelType channelCustomType = this.channelCustomType;
    if (channelCustomType != null)
      map.put("channel_custom_type", channelCustomType.getValue()); 
    MemberCount channelMemberCount = this.channelMemberCount;
    if (channelMemberCount != null)
      map.put("channel_member_count", channelMemberCount.getValue()); 
    // Required values are written unconditionally, since the constructor checked them.
    map.put("connectionStatus", this.connectionStatus.getValue());
    CurrentLevel currentLevel = this.currentLevel;
    if (currentLevel != null)
      map.put("current_level", currentLevel.getValue()); 
    map.put("errorMessage", this.errorMessage.getValue());
    map.put("flow", this.flow.getValue());
    IsAdmin isAdmin = this.isAdmin;
    if (isAdmin != null)
      map.put("isAdmin", isAdmin.getValue()); 
    map.put("other_user_id", this.otherUserId.getValue());
    RecoReason recoReason = this.recoReason;
    if (recoReason != null)
      map.put("reco_reason", recoReason.getValue()); 
    EventLabel screenName = this.screenName;
    if (screenName != null)
      map.put("screenName", screenName.getValue()); 
    map.put("source", this.source.getValue());
    return map;
  }

  /**
   * Compares all fourteen fields in declaration order and returns false at the first difference.
   * Because the class is final, instanceof matches only other MessageCtaClickedEvent objects.
   */
  public boolean equals(Object obj) {
    if (this == obj)
      return true; 
    if (!(obj instanceof MessageCtaClickedEvent))
      return false; 
    // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as different, so
    // the eight optional fields need no separate null checks.
    return !Intrinsics.areEqual(this.tabSelected, ((MessageCtaClickedEvent)obj).tabSelected) ? false : (!Intrinsics.areEqual(this.blockFlag, ((MessageCtaClickedEvent)obj).blockFlag) ? false : (!Intrinsics.areEqual(this.channelUrl, ((MessageCtaClickedEvent)obj).channelUrl) ? false : (!Intrinsics.areEqual(this.channelCustomType, ((MessageCtaClickedEvent)obj).channelCustomType) ? false : (!Intrinsics.areEqual(this.channelMemberCount, ((MessageCtaClickedEvent)obj).channelMemberCount) ? false : (!Intrinsics.areEqual(this.connectionStatus, ((MessageCtaClickedEvent)obj).connectionStatus) ? false : (!Intrinsics.areEqual(this.currentLevel, ((MessageCtaClickedEvent)obj).currentLevel) ? false : (!Intrinsics.areEqual(this.errorMessage, ((MessageCtaClickedEvent)obj).errorMessage) ? false : (!Intrinsics.areEqual(this.flow, ((MessageCtaClickedEvent)obj).flow) ? false : (!Intrinsics.areEqual(this.isAdmin, ((MessageCtaClickedEvent)obj).isAdmin) ? false : (!Intrinsics.areEqual(this.otherUserId, ((MessageCtaClickedEvent)obj).otherUserId) ? false : (!Intrinsics.areEqual(this.recoReason, ((MessageCtaClickedEvent)obj).recoReason) ? false : (!Intrinsics.areEqual(this.screenName, ((MessageCtaClickedEvent)obj).screenName) ? false : (!Intrinsics.areEqual(this.source, ((MessageCtaClickedEvent)obj).source) ? false : true)))))))))))));
  }

  /**
   * Combines the fourteen field hashes in declaration order as result * 31 + next. Int overflow
   * wraps silently, and the result agrees with equals.
   */
  public int hashCode() {
    int tabSelectedHash = this.tabSelected.hashCode();
    BlockFlag blockFlag = this.blockFlag;
    // Set to 0 up front so a null screen name contributes 0, the same rule the other optional
    // fields follow through their else branches.
    int screenNameHash = 0;
    int blockFlagHash;
    if (blockFlag == null) {
      blockFlagHash = 0;
    } else {
      blockFlagHash = blockFlag.hashCode();
    } 
    ChannelUrl channelUrl = this.channelUrl;
    int channelUrlHash;
    if (channelUrl == null) {
      channelUrlHash = 0;
    } else {
      channelUrlHash = channelUrl.hashCode();
    } 
    ChannelType channelCustomType = this.channelCustomType;
    int channelCustomTypeHash;
    if (channelCustomType == null) {
      channelCustomTypeHash = 0;
    } else {
      channelCustomTypeHash = channelCustomType.hashCode();
    } 
    MemberCount channelMemberCount = this.channelMemberCount;
    int channelMemberCountHash;
    if (channelMemberCount == null) {
      channelMemberCountHash = 0;
    } else {
      channelMemberCountHash = channelMemberCount.hashCode();
    } 
    int connectionStatusHash = this.connectionStatus.hashCode();
    CurrentLevel currentLevel = this.currentLevel;
    int currentLevelHash;
    if (currentLevel == null) {
      currentLevelHash = 0;
    } else {
      currentLevelHash = currentLevel.hashCode();
    } 
    int errorMessageHash = this.errorMessage.hashCode();
    int flowHash = this.flow.hashCode();
    IsAdmin isAdmin = this.isAdmin;
    int isAdminHash;
    if (isAdmin == null) {
      isAdminHash = 0;
    } else {
      isAdminHash = isAdmin.hashCode();
    } 
    int otherUserIdHash = this.otherUserId.hashCode();
    RecoReason recoReason = this.recoReason;
    int recoReasonHash;
    if (recoReason == null) {
      recoReasonHash = 0;
    } else {
      recoReasonHash = recoReason.hashCode();
    } 
    EventLabel screenName = this.screenName;
    if (screenName != null)
      screenNameHash = screenName.hashCode(); 
    // For example, if every hash were 0 except screenName at 2 and source at 3, the result would
    // be 2 * 31 + 3 = 65. A value earlier in the chain is multiplied by a higher power of 31.
    return ((((((((((((tabSelectedHash * 31 + blockFlagHash) * 31 + channelUrlHash) * 31 + channelCustomTypeHash) * 31 + channelMemberCountHash) * 31 + connectionStatusHash) * 31 + currentLevelHash) * 31 + errorMessageHash) * 31 + flowHash) * 31 + isAdminHash) * 31 + otherUserIdHash) * 31 + recoReasonHash) * 31 + screenNameHash) * 31 + this.source.hashCode();
  }

  /**
   * Labels use the constructor parameter names, not the field names, under the prefix
   * MessageCtaClicked. A null optional value prints as null.
   */
  public String toString() {
    StringBuilder stringBuilder1 = new StringBuilder();
    stringBuilder1.append("MessageCtaClicked(_tabSelected=");
    stringBuilder1.append(this.tabSelected);
    stringBuilder1.append(", _block_flag=");
    stringBuilder1.append(this.blockFlag);
    stringBuilder1.append(", _channelUrl=");
    stringBuilder1.append(this.channelUrl);
    stringBuilder1.append(", _channel_custom_type=");
    stringBuilder1.append(this.channelCustomType);
    stringBuilder1.append(", _channel_member_count=");
    stringBuilder1.append(this.channelMemberCount);
    stringBuilder1.append(", _connectionStatus=");
    stringBuilder1.append(this.connectionStatus);
    stringBuilder1.append(", _current_level=");
    stringBuilder1.append(this.currentLevel);
    stringBuilder1.append(", _errorMessage=");
    stringBuilder1.append(this.errorMessage);
    stringBuilder1.append(", _flow=");
    stringBuilder1.append(this.flow);
    stringBuilder1.append(", _isAdmin=");
    stringBuilder1.append(this.isAdmin);
    stringBuilder1.append(", _other_user_id=");
    stringBuilder1.append(this.otherUserId);
    stringBuilder1.append(", _reco_reason=");
    stringBuilder1.append(this.recoReason);
    stringBuilder1.append(", _screenName=");
    stringBuilder1.append(this.screenName);
    stringBuilder1.append(", _source=");
    stringBuilder1.append(this.source);
    stringBuilder1.append(')');
    return stringBuilder1.toString();
  }
}
