/*
 * Builds the "SystemMessageCTAClicked" payload from six values: four required, plus
 * channelMemberCount and isAdmin, which may be null. valueOf drops either optional key when its
 * value is null. hashCode maps a null optional to 0, and equals compares both with null-aware
 * equality. The constructor's checks let every method use the four required fields without guards.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SystemMessageCtaClickedEvent implements PayloadEvent {
    private final ChannelUrlString channelUrl;
    private final doubleQuickSort channelCustomType;
    private final ChannelMemberCountInt channelMemberCount;
    private final putNumber isAdmin;
    private final Dimension$Type source;
    private final HelperReference systemMessageType;

    /**
     * The four checks run in parameter order before any assignment. The first null among
     * channelUrl, channelCustomType, source and systemMessageType is the one named in the
     * exception.
     */
    public SystemMessageCtaClickedEvent(ChannelUrlString _channelUrl, doubleQuickSort _channel_custom_type, ChannelMemberCountInt _channel_member_count, putNumber _isAdmin, Dimension$Type _source, HelperReference _systemMessageType) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_channel_custom_type, "_channel_custom_type");
        Intrinsics.checkNotNullParameter(_source, "_source");
        Intrinsics.checkNotNullParameter(_systemMessageType, "_systemMessageType");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.source = _source;
        this.systemMessageType = _systemMessageType;
    }


    @Override
    public Map<String, Object> valueOf() {
        Map map = (Map) new HashMap();
        // The event name spells "CTA" in capitals, unlike the class name, and readers must match
        // this literal.
        map.put("eventName", "SystemMessageCTAClicked");
        map.put("channelUrl", this.channelUrl.Instrument());
        map.put("channel_custom_type", this.channelCustomType.Instrument());
        // Skipping null optionals gives the map five to seven entries, counting "eventName".
        ChannelMemberCountInt _channel_member_count = this.channelMemberCount;
        if (_channel_member_count != null) {
            map.put("channel_member_count", _channel_member_count.values());
        }
        putNumber _isAdmin = this.isAdmin;
        if (_isAdmin != null) {
            map.put("isAdmin", _isAdmin.values());
        }
        map.put("source", this.source.$values());
        map.put("systemMessageType", this.systemMessageType.valueOf());
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument or any other event type returns false here.
        if (!(o instanceof SystemMessageCtaClickedEvent)) {
            return false;
        }
        SystemMessageCtaClickedEvent keyCycleOscillator$WavePoint = (SystemMessageCtaClickedEvent) o;
        if (!Intrinsics.areEqual(this.channelUrl, keyCycleOscillator$WavePoint.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, keyCycleOscillator$WavePoint.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, keyCycleOscillator$WavePoint.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, keyCycleOscillator$WavePoint.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, keyCycleOscillator$WavePoint.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemMessageType, keyCycleOscillator$WavePoint.systemMessageType)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash is built in two steps. hashCode3 already holds the first three fields folded
        // together and multiplied by 31, so adding i and continuing gives the plain six-field
        // polynomial. For hashes 1, 1, null, null, 1, 1 the result is 29552704.
        int hashCode = this.channelUrl.hashCode();
        int hashCode2 = this.channelCustomType.hashCode();
        // i stands for the isAdmin hash and stays 0 when isAdmin is null.
        int i = 0;
        ChannelMemberCountInt _channel_member_count = this.channelMemberCount;
        int hashCode3 = ((((hashCode * 31) + hashCode2) * 31) + (_channel_member_count == null ? 0 : _channel_member_count.hashCode())) * 31;
        putNumber _isAdmin = this.isAdmin;
        if (_isAdmin != null) {
            i = _isAdmin.hashCode();
        }
        return ((((hashCode3 + i) * 31) + this.source.hashCode()) * 31) + this.systemMessageType.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // Null optionals print as "null" here, although valueOf omits them.
        return "SystemMessageCTAClicked(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _source=" + this.source + ", _systemMessageType=" + this.systemMessageType + ')';
    }
}
