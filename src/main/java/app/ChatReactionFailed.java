/*
 * Models an analytics event for a failed chat reaction. Seven wrapped values are fixed at
 * construction, and getProperties flattens them into a string-keyed map tagged with the event
 * name. toString, hashCode and equals give value semantics over all seven fields. Only the message
 * and reaction ids are required; the other five may be null, and a null field is then left out of
 * the map and counts as 0 in the hash.
 */
package app;

import o.ReactionId;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatReactionFailed implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final MessageId messageId;
    private final ReactionId reactionId;
    private final ReactionSelection selection;
    private final ReactionSource source;

    public ChatReactionFailed(ChannelUrl _channelUrl, ErrorCode _errorCode, ErrorMessage _errorMessage, MessageId _messageId, ReactionId _reactionId, ReactionSelection _selection, ReactionSource _source) {
        // Only these two are checked, and a null here throws at once, so getProperties can
        // dereference them without a guard; the other five stay nullable.
        Intrinsics.checkNotNullParameter(_messageId, "_messageId");
        Intrinsics.checkNotNullParameter(_reactionId, "_reactionId");
        this.channelUrl = _channelUrl;
        this.errorCode = _errorCode;
        this.errorMessage = _errorMessage;
        this.messageId = _messageId;
        this.reactionId = _reactionId;
        this.selection = _selection;
        this.source = _source;
    }

    /**
     * Builds a new map on each call, so callers may change it freely. A null optional field leaves
     * its key absent rather than mapped to null; with only the two ids set, the map holds three
     * entries: eventName, messageId and reactionId.
     */
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ChatReactionFailed");
        if (this.channelUrl != null) {
            map.put("channelUrl", this.channelUrl.getValue());
        }
        if (this.errorCode != null) {
            map.put("errorCode", this.errorCode.getValue());
        }
        if (this.errorMessage != null) {
            map.put("errorMessage", this.errorMessage.getValue());
        }
        map.put("messageId", this.messageId.getValue());
        map.put("reactionId", this.reactionId.getValue());
        if (this.selection != null) {
            map.put("selection", this.selection.getValue());
        }
        if (this.source != null) {
            map.put("source", this.source.getValue());
        }
        return map;
    }

    public String toString() {
        return "ChatReactionFailed(_channelUrl=" + this.channelUrl + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _messageId=" + this.messageId + ", _reactionId=" + this.reactionId + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }

    /**
     * Folds the fields in declaration order as h = 31*h + field hash, with null counting as 0 and
     * int overflow wrapping. With every optional field null and the id hashes 1 and 2, the result
     * is 1*961 + 2*31 = 1023.
     */
    public int hashCode() {
        int hashCode;
        int hashCode2;
        int i = 0;
        if (this.channelUrl == null) {
            hashCode = 0;
        } else {
            hashCode = this.channelUrl.hashCode();
        }
        hashCode *= 31;
        if (this.errorCode == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.errorCode.hashCode();
        }
        hashCode2 += hashCode;
        if (this.errorMessage != null) {
            i = this.errorMessage.hashCode();
        }
        hashCode = (((((((hashCode2 * 31) + i) * 31) + this.messageId.hashCode()) * 31) + this.reactionId.hashCode()) * 31) + (this.selection == null ? 0 : this.selection.hashCode());
        return (hashCode * 31) + (this.source != null ? this.source.hashCode() : 0);
    }

    /**
     * Compares all seven fields in the order hashCode uses them; Intrinsics.areEqual treats two
     * nulls as equal, so equal events always hash alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatReactionFailed)) {
            return false;
        }
        ChatReactionFailed chatReactionFailed = (ChatReactionFailed) obj;
        if (!Intrinsics.areEqual(this.channelUrl, chatReactionFailed.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, chatReactionFailed.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, chatReactionFailed.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, chatReactionFailed.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionId, chatReactionFailed.reactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, chatReactionFailed.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, chatReactionFailed.source)) {
            return false;
        }
        return true;
    }
}
