/*
 * Immutable analytics event for a closed chat, made of a required channel URL and seven optional
 * values. toProperties returns a new map with eventName ChatClosed and the channel URL. It adds
 * each other value's getValue() only when that value is non-null. equals, hashCode and toString
 * cover the same eight fields, so two events that match in every field give the same hash and the
 * same map.
 */
package app;

import internal.OtherUserId;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatClosedEvent implements TrackingEvent {
    /**
     * Every field except channelUrl may be null, and a null field is left out of toProperties.
     */
    private final EventSource source;
    private final OtherUserId otherUserId;
    private final MessageCount noOfMessages;
    private final Selection selection;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChatStatus status;
    private final TimeSpent timeSpent;

    public ChatClosedEvent(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, MessageCount _noOfMessages, OtherUserId _other_user_id, Selection _selection, EventSource _source, ChatStatus _status, TimeSpent _timeSpent) {
        // Kotlin's check throws on a null URL, which is why toProperties and hashCode read
        // channelUrl with no null test.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.noOfMessages = _noOfMessages;
        this.otherUserId = _other_user_id;
        this.selection = _selection;
        this.source = _source;
        this.status = _status;
        this.timeSpent = _timeSpent;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = (Map) new HashMap();
        // The map keys are fixed strings that mix styles, such as channel_custom_type beside
        // noOfMessages. Consumers of the map see these keys, not the field names, so renaming a
        // field does not change them.
        map.put("eventName", "ChatClosed");
        // channelUrl is required, so it is put into the map unconditionally.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType _channel_custom_type = this.channelCustomType;
        if (_channel_custom_type != null) {
            map.put("channel_custom_type", _channel_custom_type.getValue());
        }
        MessageCount _noOfMessages = this.noOfMessages;
        if (_noOfMessages != null) {
            map.put("noOfMessages", _noOfMessages.getValue());
        }
        OtherUserId _other_user_id = this.otherUserId;
        if (_other_user_id != null) {
            map.put("other_user_id", _other_user_id.getValue());
        }
        Selection _selection = this.selection;
        if (_selection != null) {
            map.put("selection", _selection.getValue());
        }
        EventSource _source = this.source;
        if (_source != null) {
            map.put("source", _source.getValue());
        }
        ChatStatus _status = this.status;
        if (_status != null) {
            map.put("status", _status.getValue());
        }
        TimeSpent _timespent = this.timeSpent;
        if (_timespent != null) {
            map.put("timeSpent", _timespent.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatClosedEvent)) {
            return false;
        }
        ChatClosedEvent other = (ChatClosedEvent) obj;
        // Fields are compared in constructor order and the first mismatch returns false. areEqual
        // treats two nulls as equal and a null against a value as different.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noOfMessages, other.noOfMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, other.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeSpent, other.timeSpent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The hash is built as h = h * 31 + next field, starting from channelUrl, with null fields
        // counting as 0 and overflow wrapping.
        int hashCode = this.channelUrl.hashCode() * 31;
        ChannelCustomType _channel_custom_type = this.channelCustomType;
        int i2;
        if (_channel_custom_type == null) {
            i2 = 0;
        } else {
            i2 = _channel_custom_type.hashCode();
        }
        // i2 is reused: it first holds a field's hash, then the running total before that total is
        // multiplied by 31.
        i2 += hashCode;
        hashCode = i2 * 31;
        MessageCount _noOfMessages = this.noOfMessages;
        if (_noOfMessages == null) {
            i2 = 0;
        } else {
            i2 = _noOfMessages.hashCode();
        }
        i2 += hashCode;
        hashCode = i2 * 31;
        OtherUserId _other_user_id = this.otherUserId;
        if (_other_user_id == null) {
            i2 = 0;
        } else {
            i2 = _other_user_id.hashCode();
        }
        i2 += hashCode;
        hashCode = i2 * 31;
        Selection _selection = this.selection;
        if (_selection == null) {
            i2 = 0;
        } else {
            i2 = _selection.hashCode();
        }
        i2 += hashCode;
        hashCode = i2 * 31;
        EventSource _source = this.source;
        if (_source == null) {
            i2 = 0;
        } else {
            i2 = _source.hashCode();
        }
        i2 += hashCode;
        hashCode = i2 * 31;
        ChatStatus _status = this.status;
        if (_status == null) {
            i2 = 0;
        } else {
            i2 = _status.hashCode();
        }
        i2 += hashCode;
        i2 *= 31;
        TimeSpent _timespent = this.timeSpent;
        if (_timespent != null) {
            i = _timespent.hashCode();
        }
        // Example with only channelUrl set (hash u): the result is u * 31^7, because each of the
        // seven null fields adds 0 after a multiply.
        return i2 + i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The labels use the constructor parameter names with underscores, not the field names.
        stringBuilder.append("ChatClosed(_channelUrl=");
        stringBuilder.append(this.channelUrl);
        stringBuilder.append(", _channel_custom_type=");
        stringBuilder.append(this.channelCustomType);
        stringBuilder.append(", _noOfMessages=");
        stringBuilder.append(this.noOfMessages);
        stringBuilder.append(", _other_user_id=");
        stringBuilder.append(this.otherUserId);
        stringBuilder.append(", _selection=");
        stringBuilder.append(this.selection);
        stringBuilder.append(", _source=");
        stringBuilder.append(this.source);
        stringBuilder.append(", _status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", _timeSpent=");
        stringBuilder.append(this.timeSpent);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
