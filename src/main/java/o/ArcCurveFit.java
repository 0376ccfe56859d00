/*
 * Immutable record of a group-participant-removed event that valueOf turns into a string-keyed
 * map. The constructor rejects null for the channel URL, admin flag and other-user id, while
 * custom type, member count and screen may be null. valueOf, equals, hashCode and toString all
 * keep that split: only the three nullable fields are skipped in the map or hashed as 0.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ArcCurveFit implements PayloadEvent {
	private final ChannelUrlString channelUrl;
	
	private final doubleQuickSort channelCustomType;
	
	private final ChannelMemberCountInt channelMemberCount;
	
	private final putNumber isAdmin;
	
	private final getConstraintWidget otherUserId;
	
	private final ScreenInfo screen;
	
	/**
	 * Kotlin's checkNotNullParameter throws at once, naming the argument, when a required value is
	 * null, so valueOf and hashCode can dereference those three fields without tests.
	 */
	public ArcCurveFit(ChannelUrlString _channelUrl, doubleQuickSort channelCustomType, ChannelMemberCountInt channelMemberCount, putNumber _isAdmin, getConstraintWidget _otherUserId, ScreenInfo screen) {
		Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
		Intrinsics.checkNotNullParameter(_isAdmin, "_isAdmin");
		Intrinsics.checkNotNullParameter(_otherUserId, "_otherUserId");
		this.channelUrl = _channelUrl;
		this.channelCustomType = channelCustomType;
		this.channelMemberCount = channelMemberCount;
		this.isAdmin = _isAdmin;
		this.otherUserId = _otherUserId;
		this.screen = screen;
	}
	
	@Override
	public Map<String, Object> valueOf() {
		// Each call builds a fresh HashMap, so callers get their own map and key order is not
		// fixed; the key strings are what consumers read, so renaming one changes the output.
		Map<String, Object> readablePayload = new HashMap<>();
		readablePayload.put("eventName", "GroupParticipantRemoved");
		readablePayload.put("channelUrl", channelUrl.Instrument());
		// Each nullable field is read into a local, tested, and left out of the map when null
		// rather than stored as a null value.
		doubleQuickSort _channel_custom_type = channelCustomType;
		if(_channel_custom_type != null)
		{
			readablePayload.put("channel_custom_type", _channel_custom_type.Instrument());
		}
		ChannelMemberCountInt _channel_member_count = channelMemberCount;
		if(_channel_member_count != null)
		{
			readablePayload.put("channel_member_count", _channel_member_count.values());
		}
		readablePayload.put("isAdmin", isAdmin.values());
		readablePayload.put("otherUserId", otherUserId.values());
		ScreenInfo _screen = screen;
		if(_screen != null)
		{
			readablePayload.put("screen", _screen.Instrument());
		}
		return readablePayload;
	}
	
	@Override
	public boolean equals(Object other) {
		if(this == other)
		{
			return true;
		}
		if(!(other instanceof ArcCurveFit))
		{
			return false;
		}
		ArcCurveFit obj = (ArcCurveFit)other;
		// areEqual treats two nulls as equal, so events that both lack the same optional field
		// still match, which agrees with hashCode mapping null to 0.
		if(!Intrinsics.areEqual(this.channelUrl, obj.channelUrl))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.channelCustomType, obj.channelCustomType))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.channelMemberCount, obj.channelMemberCount))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.isAdmin, obj.isAdmin))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.otherUserId, obj.otherUserId))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.screen, obj.screen))
		{
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 0;
		// The hash is a 31-multiplier fold starting from 0, where a null field counts as 0 and int
		// overflow wraps silently; if only channelUrl hashed to 1 and the rest to 0, the result
		// would be 31^5 = 28629151.
		result = result * 31 + this.channelUrl.hashCode();
		doubleQuickSort _channel_custom_type = this.channelCustomType;
		int hashCode = _channel_custom_type == null ? 0 : _channel_custom_type.hashCode();
		result = result * 31 + hashCode;
		ChannelMemberCountInt _channel_member_count = this.channelMemberCount;
		int hashCode2 = _channel_member_count == null ? 0 : _channel_member_count.hashCode();
		result = result * 31 + hashCode2;
		result = result * 31 + this.isAdmin.hashCode();
		result = result * 31 + this.otherUserId.hashCode();
		ScreenInfo _screen = this.screen;
		int hashCode3 = _screen == null ? 0 : _screen.hashCode();
		return result * 31 + hashCode3;
	}
	
	@Override
	public String toString() {
		// The labels carry a leading underscore and the event name, so this text does not match
		// the valueOf keys; absent optional fields print as null.
		return "GroupParticipantRemoved(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _otherUserId=" + this.otherUserId + ", _screen=" + this.screen + ')';
	}
}
