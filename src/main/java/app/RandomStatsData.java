/*
 * Carries the five wrapped values of one analytics event, of which dreamCoins and json are
 * required, and turns them into a property map for the AnalyticsEvent interface. getProperties
 * tags the map with the event name RandomStatsData and adds each field's getValue result, skipping
 * optional fields that are null. equals, hashCode and toString all work over the same five fields,
 * so two instances with equal fields compare equal and hash alike.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class RandomStatsData implements AnalyticsEvent {
    private final DreamCoins dreamCoins;
    private final ErrorMessage errorMessage;
    private final JsonPayload json;
    private final RequestedEndTime requestedEndTime;
    private final RequestedStartTime requestedStartTime;

    public RandomStatsData(DreamCoins dreamCoins, ErrorMessage errorMessage, JsonPayload json, RequestedEndTime requestedEndTime, RequestedStartTime requestedStartTime) {
        // Only dreamCoins and json are checked, because getProperties and hashCode call methods on
        // them directly; the other three arguments may be null.
        Intrinsics.checkNotNull(dreamCoins, "_dreamCoins");
        Intrinsics.checkNotNull(json, "_json");
        this.dreamCoins = dreamCoins;
        this.errorMessage = errorMessage;
        this.json = json;
        this.requestedEndTime = requestedEndTime;
        this.requestedStartTime = requestedStartTime;
    }

    @Override
    public Map<String, Object> getProperties() {
        HashMap map;
        // A fresh HashMap is built on each call, so key order is not fixed.
        map = new HashMap();
        map.put("eventName", "RandomStatsData");
        map.put("dreamCoins", this.dreamCoins.getValue());
        ErrorMessage errorMessage = this.errorMessage;
        // A null optional field produces no key at all rather than a key mapped to null.
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getValue());
        }
        map.put("json", this.json.getValue());
        RequestedEndTime requestedEndTime = this.requestedEndTime;
        if (requestedEndTime != null) {
            map.put("requestedEndTime", requestedEndTime.getValue());
        }
        RequestedStartTime requestedStartTime = this.requestedStartTime;
        if (requestedStartTime != null) {
            map.put("requestedStartTime", requestedStartTime.getValue());
        }
        return map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RandomStatsData) {
            RandomStatsData randomStatsData = (RandomStatsData) obj;
            // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal and
            // otherwise delegates to equals.
            if (!Intrinsics.areEqual(this.dreamCoins, randomStatsData.dreamCoins)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errorMessage, randomStatsData.errorMessage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.json, randomStatsData.json)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requestedEndTime, randomStatsData.requestedEndTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requestedStartTime, randomStatsData.requestedStartTime)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i;
        int hashCode = this.dreamCoins.hashCode();
        ErrorMessage errorMessage = this.errorMessage;
        int i2 = 0;
        if (errorMessage == null) {
            i = 0;
        } else {
            i = errorMessage.hashCode();
        }
        // Field hashes are folded as h = h*31 + next in field order, with null fields adding 0;
        // for example, hashes 1, null and 2 give (1*31+0)*31+2 = 963 before the two later fields
        // are folded in.
        int hashCode2 = (((hashCode * 31) + i) * 31) + this.json.hashCode();
        RequestedEndTime requestedEndTime = this.requestedEndTime;
        if (requestedEndTime == null) {
            i2 = 0;
        } else {
            i2 = requestedEndTime.hashCode();
        }
        int i3 = (hashCode2 * 31) + i2;
        RequestedStartTime requestedStartTime = this.requestedStartTime;
        return (i3 * 31) + (requestedStartTime != null ? requestedStartTime.hashCode() : 0);
    }

    public String toString() {
        // Labels use the underscore-prefixed constructor parameter names, and null optional fields
        // print as null.
        return "RandomStatsData(_dreamCoins=" + this.dreamCoins + ", _errorMessage=" + this.errorMessage + ", _json=" + this.json + ", _requestedEndTime=" + this.requestedEndTime + ", _requestedStartTime=" + this.requestedStartTime + ')';
    }
}
