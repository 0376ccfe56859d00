/*
 * An immutable payload for a developer log entry, made of a message and a tag. toMap exposes the
 * message text and the tag value under fixed keys next to the event name, and value equality
 * covers both fields.
 */
package o;

import app.EventPayload;

import app.Message;
import app.Tag;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class DevLogEvent implements EventPayload {
    private final Message message;
    private final Tag tag;

    public DevLogEvent(Message message, Tag tag) {
        Intrinsics.checkNotNullParameter(message, "_message");
        Intrinsics.checkNotNullParameter(tag, "_tag");

        this.message = message;
        this.tag = tag;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "DevLogEvent");
        map.put("message", message.getText());
        map.put("tag", tag.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DevLogEvent)) return false;
        DevLogEvent other = (DevLogEvent) obj;

        if (!Intrinsics.areEqual(message, other.message)) return false;
        if (!Intrinsics.areEqual(tag, other.tag)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This uses the 31-multiplier combination. If message hashes to 5 and tag to 7, the result
        // is 5*31+7 = 162. Equal payloads always get the same hash, which keeps hashCode
        // consistent with equals.
        int result = message.hashCode();
        result = result * 31 + tag.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DevLogEvent(_message=" + message + ", _tag=" + tag + ")";
    }
}
