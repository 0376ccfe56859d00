/*
 * Immutable analytics event for a reaction bottom-sheet tab that failed to load. It holds seven
 * property wrappers, and only isDm is required. getProperties turns the wrappers into a
 * string-keyed map under a fixed event name and leaves out any optional wrapper that is null.
 * equals and hashCode treat nulls consistently: two absent fields compare equal and each
 * contributes zero to the hash. toString still prints every label, so absent values show up as
 * null rather than disappearing.
 */
package o;

import app.ChannelUrlProperty;
import app.ErrorCodeProperty;
import app.ErrorMessageProperty;
import app.IsDmProperty;
import app.MessageIdProperty;
import app.ReactionIdProperty;
import app.SenderIdProperty;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ReactionBottomSheetTabLoadFailedEvent implements AnalyticsEvent {
    private final ChannelUrlProperty channelUrl;
    private final ErrorCodeProperty errorCode;
    private final ErrorMessageProperty errorMessage;
    private final IsDmProperty isDm;
    private final MessageIdProperty messageId;
    private final ReactionIdProperty reactionId;
    private final SenderIdProperty senderId;

    /**
     * Only isDm is null-checked. The other six wrappers may each be null and are stored as given.
     */
    public ReactionBottomSheetTabLoadFailedEvent(ChannelUrlProperty channelUrl, ErrorCodeProperty errorCode, ErrorMessageProperty errorMessage, IsDmProperty isDm, MessageIdProperty messageId, ReactionIdProperty reactionId, SenderIdProperty senderId) {
        // Throws before any assignment when isDm is null, so an event never exists without it.
        Intrinsics.checkNotNullParameter(isDm, "_isDm");
        this.channelUrl = channelUrl;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.isDm = isDm;
        this.messageId = messageId;
        this.reactionId = reactionId;
        this.senderId = senderId;
    }

    /**
     * Creates a new map on every call. eventName and isDm are always present, and each of the six
     * optional wrappers adds its key only when it is non-null, so the map holds between 2 and 8
     * entries.
     */
    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("eventName", "ReactionBottomSheetTabLoadFailed");
        // Each optional field is copied to a local, tested, and only then unwrapped, so a null
        // wrapper gives a missing key instead of an entry.
        ChannelUrlProperty channelUrlProperty = this.channelUrl;
        if (channelUrlProperty != null) {
            properties.put("channelUrl", channelUrlProperty.value());
        }
        ErrorCodeProperty errorCodeProperty = this.errorCode;
        if (errorCodeProperty != null) {
            properties.put("errorCode", errorCodeProperty.value());
        }
        ErrorMessageProperty errorMessageProperty = this.errorMessage;
        if (errorMessageProperty != null) {
            properties.put("errorMessage", errorMessageProperty.value());
        }
        // isDm is unwrapped without a check because the constructor guarantees it is non-null.
        properties.put("isDm", this.isDm.value());
        MessageIdProperty messageIdProperty = this.messageId;
        if (messageIdProperty != null) {
            properties.put("messageId", messageIdProperty.value());
        }
        ReactionIdProperty reactionIdProperty = this.reactionId;
        if (reactionIdProperty != null) {
            properties.put("reactionId", reactionIdProperty.value());
        }
        SenderIdProperty senderIdProperty = this.senderId;
        if (senderIdProperty != null) {
            properties.put("senderId", senderIdProperty.value());
        }
        return properties;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionBottomSheetTabLoadFailedEvent)) {
            return false;
        }
        ReactionBottomSheetTabLoadFailedEvent other = (ReactionBottomSheetTabLoadFailedEvent) obj;
        // Intrinsics.areEqual is null-safe, so two events that both lack, say, senderId still
        // match on that field.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl) || !Intrinsics.areEqual(this.errorCode, other.errorCode) || !Intrinsics.areEqual(this.errorMessage, other.errorMessage) || !Intrinsics.areEqual(this.isDm, other.isDm) || !Intrinsics.areEqual(this.messageId, other.messageId) || !Intrinsics.areEqual(this.reactionId, other.reactionId) || !Intrinsics.areEqual(this.senderId, other.senderId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        ChannelUrlProperty channelUrlProperty = this.channelUrl;
        // i holds the hash of senderId and stays 0 when senderId is null, the same zero default
        // used for the other optional fields.
        int i = 0;
        int hashCode = channelUrlProperty == null ? 0 : channelUrlProperty.hashCode();
        ErrorCodeProperty errorCodeProperty = this.errorCode;
        int hashCode2 = errorCodeProperty == null ? 0 : errorCodeProperty.hashCode();
        ErrorMessageProperty errorMessageProperty = this.errorMessage;
        int hashCode3 = errorMessageProperty == null ? 0 : errorMessageProperty.hashCode();
        int hashCode4 = this.isDm.hashCode();
        MessageIdProperty messageIdProperty = this.messageId;
        int hashCode5 = messageIdProperty == null ? 0 : messageIdProperty.hashCode();
        ReactionIdProperty reactionIdProperty = this.reactionId;
        int hashCode6 = reactionIdProperty == null ? 0 : reactionIdProperty.hashCode();
        SenderIdProperty senderIdProperty = this.senderId;
        if (senderIdProperty != null) {
            i = senderIdProperty.hashCode();
        }
        // For example, if only isDm is non-null and hashes to h, the result is h*29791 (31 cubed),
        // wrapping on int overflow.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + i;
    }

    /**
     * Prints null for each absent optional field, so the output always shows all seven labels in
     * declaration order.
     */
    public String toString() {
        ChannelUrlProperty channelUrl = this.channelUrl;
        ErrorCodeProperty errorCode = this.errorCode;
        ErrorMessageProperty errorMessage = this.errorMessage;
        IsDmProperty isDm = this.isDm;
        MessageIdProperty messageId = this.messageId;
        ReactionIdProperty reactionId = this.reactionId;
        SenderIdProperty senderId = this.senderId;
        StringBuilder sb = new StringBuilder();
        sb.append("ReactionBottomSheetTabLoadFailed(_channelUrl=");
        sb.append(channelUrl);
        sb.append(", _errorCode=");
        sb.append(errorCode);
        sb.append(", _errorMessage=");
        sb.append(errorMessage);
        sb.append(", _isDm=");
        sb.append(isDm);
        sb.append(", _messageId=");
        sb.append(messageId);
        sb.append(", _reactionId=");
        sb.append(reactionId);
        sb.append(", _senderId=");
        sb.append(senderId);
        sb.append(')');
        return sb.toString();
    }
}
