/*
 * Describes an analytics event for a failed group list load, holding an error code, an optional
 * error message and a source, and flattening them into a string-keyed map for tracking. Equality,
 * hashing and the text form all follow the same three fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupListLoadFailedEvent implements TrackedEvent {

    private final EventErrorCode errorCode;
    private final EventErrorMessage errorMessage;
    private final EventSource source;

    /**
     * The error code and source are checked for null here; the error message is not checked and
     * may be null.
     */
    public GroupListLoadFailedEvent(EventErrorCode _errorCode, EventErrorMessage _errorMessage, EventSource _source) {
        Intrinsics.checkNotNullParameter(_errorCode, "_errorCode");
        Intrinsics.checkNotNullParameter(_source, "_source");
        this.errorCode = _errorCode;
        this.errorMessage = _errorMessage;
        this.source = _source;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap();
        map.put("eventName", "GroupListLoadFailed");
        map.put("errorCode", errorCode.getCode());
        EventErrorMessage eventErrorMessage = this.errorMessage;
        // A null message leaves the "errorMessage" key out of the map entirely rather than mapping
        // it to null.
        if (eventErrorMessage != null) {
            map.put("errorMessage", eventErrorMessage.getMessage());
        }
        map.put("source", source.getName());
        return map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupListLoadFailedEvent)) {
            return false;
        }
        GroupListLoadFailedEvent groupListLoadFailedEvent = (GroupListLoadFailedEvent) obj;
        return Intrinsics.areEqual(this.errorCode, groupListLoadFailedEvent.errorCode) && Intrinsics.areEqual(this.errorMessage, groupListLoadFailedEvent.errorMessage) && Intrinsics.areEqual(this.source, groupListLoadFailedEvent.source);
    }

    public int hashCode() {
        // Combines the three field hashes with the usual multiplier 31; a null message counts as
        // 0, so events that are equal by equals hash alike.
        int hashCode = this.errorCode.hashCode() * 31;
        EventErrorMessage eventErrorMessage = this.errorMessage;
        return ((hashCode + (eventErrorMessage == null ? 0 : eventErrorMessage.hashCode())) * 31) + this.source.hashCode();
    }

    public String toString() {
        return "GroupListLoadFailed(_errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _source=" + this.source + ')';
    }
}
