/*
 * Builds the "ReportCategorySelected" event payload from five required values and gives the event
 * value semantics. The constructor rejects null for every argument, so the other methods use each
 * field without a null check. valueOf turns each field into a map entry through that field's own
 * accessor. equals and hashCode work on the field objects themselves, in declaration order.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class KeyCycleOscillator implements PayloadEvent {
    private final ReportCategory reportCategory;
    private final ChannelUrlString channelUrl;
    private final doubleQuickSort channelCustomType;
    private final alpha messageType;
    private final Fixed senderId;

    /**
     * All five checks run before any assignment, so a null argument throws an exception naming
     * that parameter and no instance is built.
     */
    public KeyCycleOscillator(ReportCategory _reportCategory, ChannelUrlString _channelUrl, doubleQuickSort _channel_custom_type, alpha _messageType, Fixed _senderId) {
        Intrinsics.checkNotNullParameter(_reportCategory, "_reportCategory");
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_channel_custom_type, "_channel_custom_type");
        Intrinsics.checkNotNullParameter(_messageType, "_messageType");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        this.reportCategory = _reportCategory;
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.messageType = _messageType;
        this.senderId = _senderId;
    }


    /**
     * Each call builds a new HashMap, so callers may change the result freely. HashMap keeps no
     * insertion order, so readers must look entries up by key.
     */
    @Override
    public Map<String, Object> valueOf() {
        Map map = (Map) new HashMap();
        map.put("eventName", "ReportCategorySelected");
        // This key starts with a capital letter, unlike the other keys here, and readers must
        // match that exact spelling.
        map.put("ReportCategory", this.reportCategory.valueOf());
        map.put("channelUrl", this.channelUrl.Instrument());
        map.put("channel_custom_type", this.channelCustomType.Instrument());
        map.put("messageType", this.messageType.values());
        map.put("senderId", this.senderId.InstrumentAction());
        return map;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; the first
     * mismatching field returns false.
     */
    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyCycleOscillator)) {
            return false;
        }
        KeyCycleOscillator keyCycleOscillator = (KeyCycleOscillator) o;
        if (!Intrinsics.areEqual(this.reportCategory, keyCycleOscillator.reportCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, keyCycleOscillator.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, keyCycleOscillator.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, keyCycleOscillator.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, keyCycleOscillator.senderId)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the 31-multiplier polynomial in field order, and overflow wraps. For field hashes 1 to
     * 5: ((((1*31+2)*31+3)*31+4)*31+5) = 986115.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return (((((((this.reportCategory.hashCode() * 31) + this.channelUrl.hashCode()) * 31) + this.channelCustomType.hashCode()) * 31) + this.messageType.hashCode()) * 31) + this.senderId.hashCode();
    }

    /**
     * The label is the event name, not the class name, and each field is shown under its
     * underscored parameter name.
     */
    @Override // java.lang.Object
    public String toString() {
        return "ReportCategorySelected(_reportCategory=" + this.reportCategory + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _messageType=" + this.messageType + ", _senderId=" + this.senderId + ')';
    }
}
