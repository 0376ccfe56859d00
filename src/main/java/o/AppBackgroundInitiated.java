/*
 * Analytics event value that turns an optional screen and source into a property map. The map
 * always holds the event name and adds each field only when it is set. Equality and hashing
 * compare both fields, with nulls allowed.
 */
package o;

import app.SourceType;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AppBackgroundInitiated implements AnalyticsEvent {
    private final ScreenInfo _screenName;
    private final SourceType _source;

    public AppBackgroundInitiated() {
        // Mask 3 sets both low bits, so both fields end up null and getProperties yields only
        // "eventName".
        this(null, null, 3);
    }

    public AppBackgroundInitiated(ScreenInfo screenInfo,
                                  SourceType type) {
        this._screenName = screenInfo;
        this._source = type;
    }

    /**
     * Bit 0 of mask drops the screen and bit 1 drops the source, whatever was passed. For example,
     * mask 2 keeps screenInfo and nulls type.
     */
    public AppBackgroundInitiated(ScreenInfo screenInfo,
                                  SourceType type,
                                  int mask) {
        this((mask & 0b1) != 0 ? null : screenInfo, (mask & 0b10) != 0 ? null : type);
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so a caller's changes never reach the event.
        Map<String, Object> mutableMapOf = new HashMap<>();
        mutableMapOf.put("eventName", "AppBackgroundInitiated");
        ScreenInfo screenInfo = this._screenName;
        if (screenInfo != null) {
            // The key is "ScreenName" while the source key is lower-case "source"; receivers must
            // match these exact strings.
            mutableMapOf.put("ScreenName", screenInfo.getValue());
        }

        SourceType type = this._source;
        if (type != null) {
            mutableMapOf.put("source", type.getValue());
        }

        return mutableMapOf;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppBackgroundInitiated)) {
            return false;
        }
        AppBackgroundInitiated appBackgroundInitiated = (AppBackgroundInitiated) obj;
        if (!Intrinsics.areEqual(this._screenName, appBackgroundInitiated._screenName)) {
            return false;
        }

        return Intrinsics.areEqual(this._source, appBackgroundInitiated._source);
    }

    public int hashCode() {
        ScreenInfo screenInfo = this._screenName;
        // A null field hashes as 0, and the result is 31 * screen hash + source hash.
        int hashCode = (screenInfo == null ? 0 : screenInfo.hashCode()) * 31;
        SourceType type = this._source;
        return hashCode + (type == null ? 0 : type.hashCode());
    }

    public String toString() {
        return "AppBackgroundInitiated(_screenName=" + this._screenName + ", _source=" + this._source + ')';
    }
}
