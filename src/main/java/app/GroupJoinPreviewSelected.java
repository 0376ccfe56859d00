/*
 * Carries a GroupJoinPreviewSelected event with two required values, an action and a channel.
 * toMap flattens them into a map, with the event name under eventName. equals and hashCode compare
 * both fields by value.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public final class GroupJoinPreviewSelected implements EventPayload {
    private final Action action;
    private final Channel channel;

    public GroupJoinPreviewSelected(Action _action, Channel _channelUrl) {
        // Both parameters are checked here, so neither field is ever null, and toMap and hashCode
        // can call their methods directly.
        Intrinsics.checkNotNullParameter(_action, "_action");
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.action = _action;
        this.channel = _channelUrl;
    }

    @Override // app.EventPayload
    public Map<String, Object> toMap() {
        Map<String, Object> json = new HashMap<>();
        json.put("eventName", "GroupJoinPreviewSelected");
        json.put("action", this.action.getValue());
        json.put("channelUrl", this.channel.getUrl());
        return json;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupJoinPreviewSelected)) {
            return false;
        }
        GroupJoinPreviewSelected other = (GroupJoinPreviewSelected) obj;
        if (!Intrinsics.areEqual(this.action, other.action)) {
            return false;
        }
        return Intrinsics.areEqual(this.channel, other.channel);
    }

    public int hashCode() {
        // An action hash of 2 and a channel hash of 5 give 2*31+5 = 67.
        return (this.action.hashCode() * 31) + this.channel.hashCode();
    }

    public String toString() {
        return "GroupJoinPreviewSelected(_action=" + this.action + ", _channelUrl=" + this.channel + ')';
    }
}
