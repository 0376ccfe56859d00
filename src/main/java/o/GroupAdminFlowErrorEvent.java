/*
 * Immutable event value built from six wrapped values, of which the channel URL and other-user id
 * are required and the rest may be null. getProperties flattens them into a map under fixed keys,
 * with the event name "GroupAdminFlowError". equals, hashCode and toString cover all six fields
 * and handle null optional fields without failing.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupAdminFlowErrorEvent implements PayloadEvent {
    private final ChannelUrlString channelUrl;
    private final TypedValues$MotionScene errorCode;
    private final TypedValues$CycleType errorMessage;
    private final OtherUserIdValue otherUserId;
    private final SelectionValue selection;
    private final Dimension$Type source;

    /**
     * Only the channel URL and other-user id are null-checked, and Intrinsics throws at once if
     * either is null. That lets getProperties and hashCode call methods on them with no further
     * checks.
     */
    public GroupAdminFlowErrorEvent(ChannelUrlString _channelUrl, TypedValues$MotionScene _errorCode, TypedValues$CycleType _errorMessage, OtherUserIdValue _other_user_id, SelectionValue __selection, Dimension$Type _source) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
        this.channelUrl = _channelUrl;
        this.errorCode = _errorCode;
        this.errorMessage = _errorMessage;
        this.otherUserId = _other_user_id;
        this.selection = __selection;
        this.source = _source;
    }

    /**
     * Builds a new HashMap on every call. A null optional field leaves its key out entirely rather
     * than mapping it to null. For example, with only errorCode set besides the required fields,
     * the map has four entries: eventName, channelUrl, errorCode and other_user_id. The key
     * spellings, including snake_case other_user_id, are part of the output.
     */
    @Override // o.PayloadEvent
    public final Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupAdminFlowError");
        map.put("channelUrl", this.channelUrl.getValue());
        if (this.errorCode != null) {
            map.put("errorCode", this.errorCode.getValue());
        }
        if (this.errorMessage != null) {
            map.put("errorMessage", this.errorMessage.getValue());
        }
        map.put("other_user_id", this.otherUserId.getValue());
        if (this.selection != null) {
            map.put("selection", this.selection.getValue());
        }
        if (this.source != null) {
            map.put("source", this.source.getValue());
        }
        return map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupAdminFlowErrorEvent)) {
            return false;
        }
        GroupAdminFlowErrorEvent groupAdminFlowErrorEvent = (GroupAdminFlowErrorEvent) obj;
        // Intrinsics.areEqual is null-safe, so two events whose optional fields are both null
        // still compare equal.
        if (!Intrinsics.areEqual(this.channelUrl, groupAdminFlowErrorEvent.channelUrl) || !Intrinsics.areEqual(this.errorCode, groupAdminFlowErrorEvent.errorCode) || !Intrinsics.areEqual(this.errorMessage, groupAdminFlowErrorEvent.errorMessage) || !Intrinsics.areEqual(this.otherUserId, groupAdminFlowErrorEvent.otherUserId) || !Intrinsics.areEqual(this.selection, groupAdminFlowErrorEvent.selection) || !Intrinsics.areEqual(this.source, groupAdminFlowErrorEvent.source)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the six field hashes in declaration order with multiplier 31, with null fields
     * counting as 0, which keeps it consistent with equals. Example: channelUrl hash 1,
     * otherUserId hash 2 and the rest null give 1*31+0=31, 31*31+0=961, 961*31+2=29793,
     * 29793*31+0=923583, then 923583*31+0=28631073.
     */
    public final int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        TypedValues$MotionScene typedValues$MotionScene = this.errorCode;
        int i = 0;
        int hashCode2 = typedValues$MotionScene == null ? 0 : typedValues$MotionScene.hashCode();
        TypedValues$CycleType typedValues$CycleType = this.errorMessage;
        int hashCode3 = typedValues$CycleType == null ? 0 : typedValues$CycleType.hashCode();
        int hashCode4 = this.otherUserId.hashCode();
        SelectionValue selectionValue = this.selection;
        int hashCode5 = selectionValue == null ? 0 : selectionValue.hashCode();
        Dimension$Type dimension$Type = this.source;
        if (dimension$Type != null) {
            i = dimension$Type.hashCode();
        }
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
    }

    /**
     * Labels each field with an underscore-prefixed name and prints null optional fields as
     * "null".
     */
    public final String toString() {
        return "GroupAdminFlowError(_channelUrl=" + this.channelUrl + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _other_user_id=" + this.otherUserId + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
