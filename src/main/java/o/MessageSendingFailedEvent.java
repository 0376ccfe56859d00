/*
 * Immutable analytics event for a failed message send: the constructor captures seven wrapper
 * values, and getProperties flattens them into a new map under fixed property names. Only
 * channelUrl and errorCode are required; the other five may be null and are then left out of the
 * map. equals and hashCode compare all seven fields, so two events built from the same data match
 * as map keys or set members.
 */
package o;

import app.ChannelCustomType;
import app.ChannelUrl;
import app.ErrorCode;
import app.ErrorMessage;
import app.IsAdmin;
import app.MemberCount;
import internal.OtherUserId;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSendingFailedEvent implements AnalyticsEvent {

// MARK: Data members

    private final ChannelUrl channelUrl;
    /**
     * This and the fields below it are optional; a null value drops that entry from getProperties
     * and adds 0 to hashCode.
     */
    private final ChannelCustomType channelCustomType;
    private final MemberCount memberCount;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;

// MARK: Public methods

    public MessageSendingFailedEvent(ChannelUrl _channelUrl, ChannelCustomType channelCustomType, MemberCount memberCount, ErrorCode _errorCode, ErrorMessage errorMessage, IsAdmin isAdmin, OtherUserId otherUserId) {
        // Only these two are checked because getProperties and hashCode dereference them with no
        // null test; a null here throws at once instead of later.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_errorCode, "_errorCode");

        this.channelUrl = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.errorCode = _errorCode;
        this.errorMessage = errorMessage;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A fresh HashMap on each call, so callers may change the result without touching the
        // event; entry order is not defined.
        Map<String, Object> map = new HashMap<>();

        // eventName, channelUrl and errorCode are the only entries present on every call.
        map.put("eventName", "MessageSendingFailed");

        // The string keys are the property names callers see; renaming one changes the reported
        // property, and the mix of camelCase and snake_case is part of that contract.
        map.put("channelUrl", this.channelUrl.getUrl());
        // Optional values are put only when present, so the map never maps a key to null; with
        // memberCount null, for example, channel_member_count is absent.
        if (this.channelCustomType != null) {
            map.put("channel_custom_type", this.channelCustomType.getType());
        }
        if (this.memberCount != null) {
            map.put("channel_member_count", this.memberCount.getCount());
        }
        map.put("errorCode", this.errorCode.getCode());
        if (this.errorMessage != null) {
            map.put("errorMessage", this.errorMessage.getMessage());
        }
        if (this.isAdmin != null) {
            map.put("isAdmin", this.isAdmin.getValue());
        }
        if (this.otherUserId != null) {
            map.put("other_user_id", this.otherUserId.getValue());
        }

        return map;
    }

    /**
     * Checks whether some other AnalyticsEvent "is equal to" the current one.
     *
     * @param o The reference object with which to compare.
     * @return A boolean indicating whether two AnalyticsEvent objects contain the same data.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof MessageSendingFailedEvent)) {
            return false;
        }
        MessageSendingFailedEvent other = (MessageSendingFailedEvent)o;

        // Intrinsics.areEqual is null-safe, so two null optional fields count as equal.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) return false;
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) return false;
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) return false;
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) return false;
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) return false;
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) return false;
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) return false;

        return true;
    }

    /**
     * Returns the hash code value for the AnalyticsEvent.
     *
     * @return A hash code value for the AnalyticsEvent.
     */
    @Override
    public int hashCode() {
        // Starts from channelUrl without a null test, relying on the constructor; each later field
        // folds in as 31*h plus its hash. Example: channelUrl hash 1, errorCode hash 2, rest null
        // gives 31, 961, 29793, 923583, 28631073, 887563263; larger values wrap on int overflow.
        int hashCode = this.channelUrl.hashCode();

        hashCode = 31 * hashCode + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
        hashCode = 31 * hashCode + (this.memberCount == null ? 0 : this.memberCount.hashCode());
        hashCode = 31 * hashCode + this.errorCode.hashCode();
        hashCode = 31 * hashCode + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
        hashCode = 31 * hashCode + (this.isAdmin == null ? 0 : this.isAdmin.hashCode());
        hashCode = 31 * hashCode + (this.otherUserId == null ? 0 : this.otherUserId.hashCode());

        return hashCode;
    }

    /**
     * Returns a string representation of the AnalyticsEvent.
     *
     * @return String representation of AnalyticsEvent.
     */
    @Override
    public String toString() {
        // Labels carry an underscore prefix and differ from the map keys, for example
        // _channel_member_count versus channel_member_count; null fields print as null.
        return "MessageSendingFailed("
                + "_channelUrl=" + this.channelUrl
                + ", _channel_custom_type=" + this.channelCustomType
                + ", _channel_member_count=" + this.memberCount
                + ", _errorCode=" + this.errorCode
                + ", _errorMessage=" + this.errorMessage
                + ", _isAdmin=" + this.isAdmin
                + ", _other_user_id=" + this.otherUserId
                + ')';
    }
}
