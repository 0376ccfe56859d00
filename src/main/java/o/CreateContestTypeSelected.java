/*
 * An immutable event payload that records a contest type choice made in a channel. The constructor
 * rejects null arguments. toMap flattens the three fields into a string-keyed map tagged with the
 * event name, and equals, hashCode and toString all walk the same three fields in the same order.
 */
package o;

import app.EventPayload;

import app.Channel;
import app.ChannelType;
import app.SourceType;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class CreateContestTypeSelected implements EventPayload {
    private final Channel channel;
    private final SourceType source;
    private final ChannelType type;

    public CreateContestTypeSelected(Channel channel, SourceType source, ChannelType type) {
        // Each check throws a NullPointerException naming the quoted label. A payload therefore
        // never holds a null field, so the unguarded getter calls in toMap and hashCode cannot
        // fail on null.
        Intrinsics.checkNotNullParameter(channel, "_channelurl");
        Intrinsics.checkNotNullParameter(source, "_source");
        Intrinsics.checkNotNullParameter(type, "_type");

        this.channel = channel;
        this.source = source;
        this.type = type;
    }

    @Override
    public Map<String, Object> toMap() {
        // A fresh HashMap is built on every call, so a caller may add to or change the result
        // without affecting later calls. Key iteration order is not fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "CreateContestTypeSelected");
        map.put("channelurl", channel.getUrl());
        map.put("source", source.getName());
        map.put("type", type.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CreateContestTypeSelected)) return false;
        CreateContestTypeSelected other = (CreateContestTypeSelected) obj;

        if (!Intrinsics.areEqual(channel, other.channel)) return false;
        if (!Intrinsics.areEqual(source, other.source)) return false;
        if (!Intrinsics.areEqual(type, other.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = channel.hashCode();
        result = result * 31 + source.hashCode();
        result = result * 31 + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CreateContestTypeSelected(_channelurl=" + channel + ", _source=" + source + ", _type=" + type + ")";
    }
}
