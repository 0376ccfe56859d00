/*
 * Represents an UnfollowButtonClicked analytics event in which only the other user's id is
 * required; the connection status, user type, slot position and source may each be null. valueOf
 * always writes the event name and the id, and adds each optional value only when it is present,
 * so the map holds between two and six entries. equals and hashCode treat nulls as ordinary
 * values, and a null field counts as 0 in the hash.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class UnfollowButtonClickedEvent implements PayloadEvent {
    private final getAcceleration connectionStatus;
    private final getFacade otherUserId;
    private final getVerticalChainWeight otherUserType;
    private final Suggested slotPosition;
    private final Dimension$Type source;

    /**
     * Only _other_user_id is null-checked; the four other arguments are stored as given.
     */
    public UnfollowButtonClickedEvent(getAcceleration connectionStatus2, getFacade _other_user_id, getVerticalChainWeight other_user_type, Suggested slotPosition2, Dimension$Type source2) {
        Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
        this.connectionStatus = connectionStatus2;
        this.otherUserId = _other_user_id;
        this.otherUserType = other_user_type;
        this.slotPosition = slotPosition2;
        this.source = source2;
    }

    // Each set bit of the mask replaces the matching optional argument with null.
    public UnfollowButtonClickedEvent(getAcceleration getacceleration, getFacade getfacade, getVerticalChainWeight getverticalchainweight, Suggested suggested, Dimension$Type dimension$Type, int i) {
        // Bit 2 is never tested because the user id cannot take a default; a mask of 12 (4 | 8)
        // nulls otherUserType and slotPosition and keeps connectionStatus and source, and the
        // delegated constructor still rejects a null id.
        this((i & 1) != 0 ? null : getacceleration, getfacade, (i & 4) != 0 ? null : getverticalchainweight, (i & 8) != 0 ? null : suggested, (i & 16) != 0 ? null : dimension$Type);
    }

    /**
     * Null optional fields are left out of the map rather than stored as null values;
     * otherUserType and slotPosition convert through valueOf, connectionStatus through Instrument,
     * and source and the id through $values.
     */
    @Override
    public Map<String, Object> valueOf() {
        String str = "source";
        String str2 = "slotPosition";
        String str3 = "other_user_type";
        String str4 = "other_user_id";
        String str5 = "connectionStatus";
        String str6 = "eventName";
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(str6, "UnfollowButtonClicked");
        getAcceleration getacceleration = this.connectionStatus;
        if (getacceleration != null) {
            hashMap.put(str5, getacceleration.Instrument());
        }
        hashMap.put(str4, this.otherUserId.$values());
        getVerticalChainWeight getverticalchainweight = this.otherUserType;
        if (getverticalchainweight != null) {
            hashMap.put(str3, getverticalchainweight.valueOf());
        }
        Suggested suggested = this.slotPosition;
        if (suggested != null) {
            hashMap.put(str2, suggested.valueOf());
        }
        Dimension$Type dimension$Type = this.source;
        if (dimension$Type != null) {
            hashMap.put(str, dimension$Type.$values());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnfollowButtonClickedEvent)) {
            return false;
        }
        UnfollowButtonClickedEvent that = (UnfollowButtonClickedEvent) other;
        if (!Intrinsics.areEqual(this.connectionStatus, that.connectionStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, that.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserType, that.otherUserType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slotPosition, that.slotPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same h = h * 31 + field scheme, starting from the connection status hash or 0; with
     * only the id set and hashing to 5, the steps give 155, 4805 and 148955, and the missing
     * source adds 0.
     */
    @Override
    public int hashCode() {
        int i;
        getAcceleration getacceleration = this.connectionStatus;
        int i2 = 0;
        if (getacceleration == null) {
            i = 0;
        } else {
            i = getacceleration.hashCode();
        }
        int fVar = ((i * 31) + this.otherUserId.hashCode()) * 31;
        getVerticalChainWeight getverticalchainweight = this.otherUserType;
        int hashCode = (fVar + (getverticalchainweight == null ? 0 : getverticalchainweight.hashCode())) * 31;
        Suggested suggested = this.slotPosition;
        int hashCode2 = (hashCode + (suggested == null ? 0 : suggested.hashCode())) * 31;
        Dimension$Type dimension$Type = this.source;
        if (dimension$Type != null) {
            i2 = dimension$Type.hashCode();
        }
        return hashCode2 + i2;
    }

    /**
     * Prints null for any optional field that is absent.
     */
    @Override
    public String toString() {
        return "UnfollowButtonClicked(_connectionStatus=" + this.connectionStatus + ", _other_user_id=" + this.otherUserId + ", _other_user_type=" + this.otherUserType + ", _slotPosition=" + this.slotPosition + ", _source=" + this.source + ')';
    }
}
