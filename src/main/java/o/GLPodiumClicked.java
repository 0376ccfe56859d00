/*
 * Immutable event holding a channel URL and a member count, both required. valueOf flattens it
 * into a string-keyed map, and equals, hashCode and toString cover the same two fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GLPodiumClicked implements PayloadEvent {
    private final ChannelUrlString channelUrl;
    private final ChannelMemberCountInt channelMemberCount;

    /**
     * Each check throws from Intrinsics, naming the parameter, before either field is set.
     */
    public GLPodiumClicked(ChannelUrlString _channelUrl, ChannelMemberCountInt _channel_member_count) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_channel_member_count, "_channel_member_count");
        this.channelUrl = _channelUrl;
        this.channelMemberCount = _channel_member_count;
    }

    @Override
    public Map<String, Object> valueOf() {
        Map<String, Object> map = new HashMap<>();
        // Each call builds a new three-entry map: the fixed eventName plus one value per field,
        // each read through its own type's accessor.
        map.put("eventName", "GLPodiumClicked");
        map.put("channelUrl", this.channelUrl.Instrument());
        map.put("channel_member_count", this.channelMemberCount.values());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GLPodiumClicked)) {
            return false;
        }
        GLPodiumClicked gLPodiumClicked = (GLPodiumClicked) obj;
        if (!Intrinsics.areEqual(this.channelUrl, gLPodiumClicked.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, gLPodiumClicked.channelMemberCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the URL hash plus the count hash; hashes 2 and 3 give 65.
        return (this.channelUrl.hashCode() * 31) + this.channelMemberCount.hashCode();
    }

    @Override
    public String toString() {
        return "GLPodiumClicked(_channelUrl=" + this.channelUrl + ", _channel_member_count=" + this.channelMemberCount + ')';
    }
}
