/*
 * Analytics event GroupCreationInitiated, with a required channel count, group count and source,
 * and an optional league id and round status. getProperties writes each raw getValue under a fixed
 * key: required values always, optional ones only when present. equals, hashCode and toString
 * cover all five fields.
 */
package o;

import app.ChannelCount;
import app.EventSource;
import app.LeagueId;
import app.RoundStatus;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCreationInitiatedAttributes implements AnalyticsEvent {
    private final LeagueId leagueId;
    private final ChannelCount noOfChannels;
    private final GroupCount noOfGroups;
    private final RoundStatus roundStatus;
    private final EventSource source;

    /**
     * League id and round status are not checked and may be null; the other three arguments must
     * not be.
     */
    public GroupCreationInitiatedAttributes(LeagueId _leagueId, ChannelCount _noOfChannels, GroupCount _noOfGroups, RoundStatus _roundStatus, EventSource _source) {
        Intrinsics.checkNotNullParameter(_noOfChannels, "_noOfChannels");
        Intrinsics.checkNotNullParameter(_noOfGroups, "_noOfGroups");
        Intrinsics.checkNotNullParameter(_source, "_source");
        this.leagueId = _leagueId;
        this.noOfChannels = _noOfChannels;
        this.noOfGroups = _noOfGroups;
        this.roundStatus = _roundStatus;
        this.source = _source;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map eventMap = new HashMap();
        eventMap.put("eventName", "GroupCreationInitiated");
        // A missing league id leaves the key out rather than storing null.
        if (this.leagueId != null) {
            eventMap.put("leagueId", this.leagueId.getValue());
        }
        // No null test is needed because the constructor rejected a null count.
        eventMap.put("noOfChannels", this.noOfChannels.getValue());
        eventMap.put("noOfGroups", this.noOfGroups.getValue());
        if (this.roundStatus != null) {
            eventMap.put("roundStatus", this.roundStatus.getValue());
        }
        eventMap.put("source", this.source.getValue());
        return eventMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupCreationInitiatedAttributes)) {
            return false;
        }
        GroupCreationInitiatedAttributes rhs = (GroupCreationInitiatedAttributes)o;

        // Uses null-aware equality for each field, so two events with equal values that both lack
        // a round status are equal.
        return Intrinsics.areEqual(this.leagueId, rhs.leagueId) && Intrinsics.areEqual(this.noOfChannels,
                rhs.noOfChannels) && Intrinsics.areEqual(this.noOfGroups,
                rhs.noOfGroups) && Intrinsics.areEqual(this.roundStatus,
                rhs.roundStatus) && Intrinsics.areEqual(this.source, rhs.source);
    }

    @Override
    public int hashCode() {
        // Starts from 0 when the league id is absent, since it is the first field folded in and it
        // is nullable.
        int result = this.leagueId == null ? 0 : this.leagueId.hashCode();

        result = 31 * result + this.noOfChannels.hashCode();
        result = 31 * result + this.noOfGroups.hashCode();
        result = 31 * result + (this.roundStatus == null ? 0 : this.roundStatus.hashCode());
        return 31 * result + this.source.hashCode();
    }

    @Override
    public String toString() {
        // Uses the event name rather than the class name and prints the wrappers, not their raw
        // values.
        return "GroupCreationInitiated(_leagueId=" + this.leagueId + ", _noOfChannels=" + this.noOfChannels + ", _noOfGroups=" + this.noOfGroups + ", _roundStatus=" + this.roundStatus + ", _source=" + this.source + ')';
    }
}
