/*
 * Describes one edit of a chat reaction as an analytics event and turns it into a flat property
 * map for AnalyticsEvent consumers. The constructor stores six wrapped values, of which only
 * messageId must be present; getProperties unwraps each through getValue and leaves out the absent
 * ones. equals, hashCode and toString all cover the same six fields, so events with matching
 * values behave as one in sets or as map keys.
 */
package o;

import app.ChannelUrl;
import app.EventSource;
import app.MessageId;
import app.NewReactionId;
import app.PreviousReactionId;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatReactionEdited implements AnalyticsEvent {

    private final ChannelUrl channelUrl;

    private final MessageId messageId;

    private final NewReactionId newReactionId;

    private final PreviousReactionId previousReactionId;

    private final SenderId senderId;

    private final EventSource source;

    public ChatReactionEdited(
            ChannelUrl channelUrl,
            MessageId messageId,
            NewReactionId newReactionId,
            PreviousReactionId previousReactionId,
            SenderId senderId,
            EventSource source
    ) {
        // A null messageId throws here at construction, which is what lets getProperties and
        // hashCode dereference it without a check.
        Intrinsics.checkNotNull(messageId, "_messageId");
        this.channelUrl = channelUrl;
        this.messageId = messageId;
        this.newReactionId = newReactionId;
        this.previousReactionId = previousReactionId;
        this.senderId = senderId;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on each call, so a caller may change the returned map without
        // touching this event; key order is not fixed.
        Map<String, Object> _params = new HashMap<>();
        // The event name travels inside the map under eventName, next to the payload fields.
        _params.put("eventName", "ChatReactionEdited");
        ChannelUrl channelUrl = this.channelUrl;
        // Optional fields are skipped rather than stored with a null value, so a consumer sees a
        // missing key, not a null entry; the same pattern repeats for each nullable field below.
        if (channelUrl != null) {
            _params.put("channelUrl", channelUrl.getValue());
        }
        _params.put("messageId", messageId.getValue());
        NewReactionId newReactionId = this.newReactionId;
        if (newReactionId != null) {
            _params.put("newReactionId", newReactionId.getValue());
        }
        PreviousReactionId previousReactionId = this.previousReactionId;
        if (previousReactionId != null) {
            _params.put("previousReactionId", previousReactionId.getValue());
        }
        SenderId senderId = this.senderId;
        if (senderId != null) {
            _params.put("senderId", senderId.getValue());
        }
        EventSource source = this.source;
        if (source != null) {
            _params.put("source", source.getValue());
        }

        return _params;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatReactionEdited)) {
            return false;
        }
        ChatReactionEdited that = (ChatReactionEdited) other;
        // Fields are compared in declaration order with null-safe equality, and the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(channelUrl, that.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(messageId, that.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(newReactionId, that.newReactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(previousReactionId, that.previousReactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(senderId, that.senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, that.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChannelUrl channelUrl = this.channelUrl;
        // An absent optional field contributes 0 to the hash.
        int tmpChannelUrl = channelUrl == null ? 0 : channelUrl.hashCode();
        int tmpMessageId = messageId.hashCode();

        NewReactionId newReactionId = this.newReactionId;
        int tmpNewReactionId = newReactionId == null ? 0 : newReactionId.hashCode();

        PreviousReactionId previousReactionId = this.previousReactionId;
        int tmpPreviousReactionId = previousReactionId == null ? 0 : previousReactionId.hashCode();

        SenderId senderId = this.senderId;
        int tmpSenderId = senderId == null ? 0 : senderId.hashCode();

        EventSource source = this.source;
        int tmpSource = source != null ? source.hashCode() : 0;

        // Equivalent to folding h = 31 * h + fieldHash over the six fields in order; for example,
        // with every optional field null and a messageId hash of 2, the result is 2 * 31^4 =
        // 1847042. Int multiplication wraps on overflow, which only scrambles the hash further.
        return tmpChannelUrl * 31 * 31 * 31 * 31 * 31 + tmpMessageId * 31 * 31 * 31 * 31 + tmpNewReactionId * 31 * 31 * 31 + tmpPreviousReactionId * 31 * 31 + tmpSenderId * 31 + tmpSource;
    }

    @Override
    public String toString() {
        // Labels carry a leading underscore that the keys produced by getProperties do not.
        return "ChatReactionEdited(_channelUrl="
                + this.channelUrl
                + ", _messageId="
                + this.messageId
                + ", _newReactionId="
                + this.newReactionId
                + ", _previousReactionId="
                + this.previousReactionId
                + ", _senderId="
                + this.senderId
                + ", _source="
                + this.source
                + ')';
    }
}
