/*
 * Holds the eleven values of a TeamCardLoaded analytics event and turns them into a payload map.
 * The constructor rejects null for every argument except the snapshot id, which stays optional.
 * valueOf builds a new HashMap on each call, tagged with eventName and holding one converted entry
 * per field. equals, hashCode and toString treat the event as a value over the same eleven fields,
 * so two events with equal fields compare and hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class KeyFrameArray implements PayloadEvent {
    private final ChannelUrlString channelUrl;
    private final StopLogicEngine creationFlow;
    private final getDebugName isCaption;
    private final baselineToBaseline messageId;
    private final topToTop roundId;
    private final top roundStatus;
    private final ConstraintReference$IncorrectConstraintException senderId;
    /**
     * The only nullable field: the constructor does not check it, valueOf drops its key when it is
     * null, and hashCode counts it as 0.
     */
    private final equalsFixedValue snapshotId;
    private final fixed sportsName;
    private final setLayoutInformationMode tourId;
    private final State useThisTeambuttonStates;

    /**
     * The Kotlin non-null checks throw, naming the parameter, when a required argument is null,
     * and they run before any field is assigned.
     */
    public KeyFrameArray(ChannelUrlString _channelUrl, StopLogicEngine _creationFlow, getDebugName _isCaption, baselineToBaseline _message_id, topToTop _roundId, top _roundStatus, ConstraintReference$IncorrectConstraintException _senderId, equalsFixedValue _snapshotId, fixed _sportsName, setLayoutInformationMode _tourId, State _useThisTeambuttonStates) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_creationFlow, "_creationFlow");
        Intrinsics.checkNotNullParameter(_isCaption, "_isCaption");
        Intrinsics.checkNotNullParameter(_message_id, "_message_id");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_roundStatus, "_roundStatus");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        Intrinsics.checkNotNullParameter(_sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");
        Intrinsics.checkNotNullParameter(_useThisTeambuttonStates, "_useThisTeambuttonStates");
        this.channelUrl = _channelUrl;
        this.creationFlow = _creationFlow;
        this.isCaption = _isCaption;
        this.messageId = _message_id;
        this.roundId = _roundId;
        this.roundStatus = _roundStatus;
        this.senderId = _senderId;
        this.snapshotId = _snapshotId;
        this.sportsName = _sportsName;
        this.tourId = _tourId;
        this.useThisTeambuttonStates = _useThisTeambuttonStates;
    }

    /**
     * Each field becomes its map value through its own accessor (Instrument, $values or
     * InstrumentAction) rather than being stored as the object itself; the key for messageId is
     * spelled message_id.
     */
    @Override
    public Map<String, Object> valueOf() {
        String str = "useThisTeambuttonStates";
        String str2 = "tourId";
        String str3 = "sportsName";
        String str4 = "snapshotId";
        String str5 = "senderId";
        String str6 = "roundStatus";
        String str7 = "roundId";
        String str8 = "message_id";
        String str9 = "isCaption";
        String str10 = "creationFlow";
        String str11 = "channelUrl";
        String str12 = "eventName";
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(str12, "TeamCardLoaded");
        hashMap.put(str11, this.channelUrl.Instrument());
        hashMap.put(str10, this.creationFlow.Instrument());
        hashMap.put(str9, this.isCaption.$values());
        hashMap.put(str8, this.messageId.Instrument());
        hashMap.put(str7, this.roundId.InstrumentAction());
        hashMap.put(str6, this.roundStatus.Instrument());
        hashMap.put(str5, this.senderId.InstrumentAction());
        // A null snapshot leaves the map with eleven keys instead of twelve.
        equalsFixedValue equalsfixedvalue = this.snapshotId;
        if (equalsfixedvalue != null) {
            hashMap.put(str4, equalsfixedvalue.$values());
        }
        hashMap.put(str3, this.sportsName.InstrumentAction());
        hashMap.put(str2, this.tourId.$values());
        hashMap.put(str, this.useThisTeambuttonStates.$values());
        return hashMap;
    }

    /**
     * Compares the fields in declaration order and stops at the first unequal one;
     * Intrinsics.areEqual treats two nulls as equal, which matters only for snapshotId.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyFrameArray)) {
            return false;
        }
        KeyFrameArray that = (KeyFrameArray) other;
        if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creationFlow, that.creationFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCaption, that.isCaption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, that.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundId, that.roundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundStatus, that.roundStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, that.senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snapshotId, that.snapshotId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sportsName, that.sportsName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tourId, that.tourId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.useThisTeambuttonStates, that.useThisTeambuttonStates)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, using h = h * 31 + field hash and letting int
     * overflow wrap; if channelUrl hashes to 1 and creationFlow to 2, the first step gives (1 * 31
     * + 2) * 31 = 1023.
     */
    @Override
    public int hashCode() {
        int i = ((this.channelUrl.hashCode() * 31) + this.creationFlow.hashCode()) * 31;
        // A null snapshotId adds 0 here, which matches the null-tolerant comparison in equals.
        int hashCode = ((((((((((((i + this.isCaption.hashCode()) * 31) + this.messageId.hashCode()) * 31) + this.roundId.hashCode()) * 31) + this.roundStatus.hashCode()) * 31) + this.senderId.hashCode()) * 31) + (this.snapshotId == null ? 0 : this.snapshotId.hashCode())) * 31) + this.sportsName.hashCode();
        return (((hashCode * 31) + this.tourId.hashCode()) * 31) + this.useThisTeambuttonStates.hashCode();
    }

    /**
     * Puts each field after its constructor parameter name, underscore included, and prints
     * snapshotId as null when it is absent.
     */
    @Override
    public String toString() {
        return "TeamCardLoaded(_channelUrl=" + this.channelUrl + ", _creationFlow=" + this.creationFlow + ", _isCaption=" + this.isCaption + ", _message_id=" + this.messageId + ", _roundId=" + this.roundId + ", _roundStatus=" + this.roundStatus + ", _senderId=" + this.senderId + ", _snapshotId=" + this.snapshotId + ", _sportsName=" + this.sportsName + ", _tourId=" + this.tourId + ", _useThisTeambuttonStates=" + this.useThisTeambuttonStates + ')';
    }
}
