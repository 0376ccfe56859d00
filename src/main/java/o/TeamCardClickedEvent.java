/*
 * Immutable analytics event for a team card click. The constructor checks and stores eleven
 * wrapped values, and getProperties flattens them into a map under the event name TeamCardClicked.
 * snapshotId is the only optional field: it is left out of the map when null and compared
 * null-safely in equals, hashCode and toString. equals, hashCode and toString cover all eleven
 * fields, so equal events hash alike.
 */
package o;

import core.SnapshotId;

import app.ChannelUrl;
import app.CreationFlow;
import app.IsCaption;
import app.MessageId;
import app.RoundId;
import app.RoundStatus;
import app.SportsName;
import app.TourId;
import app.UseThisTeambuttonStates;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class TeamCardClickedEvent implements AnalyticsEvent {
    /**
     * Each field is read through its getValue when the properties map is built.
     */
    private final ChannelUrl channelUrl;
    private final CreationFlow creationFlow;
    private final IsCaption isCaption;
    private final MessageId messageId;
    private final RoundId roundId;
    private final RoundStatus roundStatus;
    private final SenderId senderId;
    private final SnapshotId snapshotId;
    private final SportsName sportsName;
    private final TourId tourId;
    private final UseThisTeambuttonStates useThisTeambuttonStates;

    /**
     * Every parameter except snapshotId must be non-null. Intrinsics.checkNotNullParameter throws
     * with the parameter name, e.g. _senderId, before any field is assigned.
     */
    public TeamCardClickedEvent(ChannelUrl channelUrl, CreationFlow creationFlow, IsCaption isCaption, MessageId messageId, RoundId roundId, RoundStatus roundStatus, SenderId senderId, SnapshotId snapshotId, SportsName sportsName, TourId tourId, UseThisTeambuttonStates useThisTeambuttonStates) {
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(creationFlow, "_creationFlow");
        Intrinsics.checkNotNullParameter(isCaption, "_isCaption");
        Intrinsics.checkNotNullParameter(messageId, "_message_id");
        Intrinsics.checkNotNullParameter(roundId, "_roundId");
        Intrinsics.checkNotNullParameter(roundStatus, "_roundStatus");
        Intrinsics.checkNotNullParameter(senderId, "_senderId");
        Intrinsics.checkNotNullParameter(sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(tourId, "_tourId");
        Intrinsics.checkNotNullParameter(useThisTeambuttonStates, "_useThisTeambuttonStates");
        this.channelUrl = channelUrl;
        this.creationFlow = creationFlow;
        this.isCaption = isCaption;
        this.messageId = messageId;
        this.roundId = roundId;
        this.roundStatus = roundStatus;
        this.senderId = senderId;
        this.snapshotId = snapshotId;
        this.sportsName = sportsName;
        this.tourId = tourId;
        this.useThisTeambuttonStates = useThisTeambuttonStates;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = (Map) new HashMap<>();
        // The eventName entry labels the payload; every other key matches its field name except
        // messageId, which is stored under message_id.
        map.put("eventName", "TeamCardClicked");
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("creationFlow", this.creationFlow.getValue());
        map.put("isCaption", this.isCaption.getValue());
        map.put("message_id", this.messageId.getValue());
        map.put("roundId", this.roundId.getValue());
        map.put("roundStatus", this.roundStatus.getValue());
        map.put("senderId", this.senderId.getValue());
        // When snapshotId is null the key is left out rather than stored as null, giving 12
        // entries with a snapshot and 11 without.
        SnapshotId snapshotId = this.snapshotId;
        if (snapshotId != null) {
            map.put("snapshotId", snapshotId.getValue());
        }
        map.put("sportsName", this.sportsName.getValue());
        map.put("tourId", this.tourId.getValue());
        map.put("useThisTeambuttonStates", this.useThisTeambuttonStates.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamCardClickedEvent)) {
            return false;
        }
        TeamCardClickedEvent teamCardClickedEvent = (TeamCardClickedEvent) obj;
        if (!Intrinsics.areEqual(this.channelUrl, teamCardClickedEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creationFlow, teamCardClickedEvent.creationFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCaption, teamCardClickedEvent.isCaption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, teamCardClickedEvent.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundId, teamCardClickedEvent.roundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundStatus, teamCardClickedEvent.roundStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, teamCardClickedEvent.senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snapshotId, teamCardClickedEvent.snapshotId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sportsName, teamCardClickedEvent.sportsName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tourId, teamCardClickedEvent.tourId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.useThisTeambuttonStates, teamCardClickedEvent.useThisTeambuttonStates)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the eleven field hashes left to right as h = h * 31 + next, with a null snapshotId
        // adding 0. For two fields hashing 1 and 2 this gives 1 * 31 + 2 = 33; larger sums wrap on
        // int overflow.
        SnapshotId snapshotId = this.snapshotId;
        return (((((((((((((((((((this.channelUrl.hashCode() * 31) + this.creationFlow.hashCode()) * 31) + this.isCaption.hashCode()) * 31) + this.messageId.hashCode()) * 31) + this.roundId.hashCode()) * 31) + this.roundStatus.hashCode()) * 31) + this.senderId.hashCode()) * 31) + (snapshotId == null ? 0 : snapshotId.hashCode())) * 31) + this.sportsName.hashCode()) * 31) + this.tourId.hashCode()) * 31) + this.useThisTeambuttonStates.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("TeamCardClicked(_channelUrl=");
        stringBuilder.append(this.channelUrl);
        stringBuilder.append(", _creationFlow=");
        stringBuilder.append(this.creationFlow);
        stringBuilder.append(", _isCaption=");
        stringBuilder.append(this.isCaption);
        stringBuilder.append(", _message_id=");
        stringBuilder.append(this.messageId);
        stringBuilder.append(", _roundId=");
        stringBuilder.append(this.roundId);
        stringBuilder.append(", _roundStatus=");
        stringBuilder.append(this.roundStatus);
        stringBuilder.append(", _senderId=");
        stringBuilder.append(this.senderId);
        stringBuilder.append(", _snapshotId=");
        stringBuilder.append(this.snapshotId);
        stringBuilder.append(", _sportsName=");
        stringBuilder.append(this.sportsName);
        stringBuilder.append(", _tourId=");
        stringBuilder.append(this.tourId);
        stringBuilder.append(", _useThisTeambuttonStates=");
        stringBuilder.append(this.useThisTeambuttonStates);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
