// Stand-in for the video player SDK's event (the SDK is not served, and its core is not in this project).
package core;

import java.util.HashMap;
import java.util.Map;

/**
 * A name (the
 * names jp/alneren's FCPlayerManager exports to JS) with its data, as com.alneren.video.FCVideoPlayer
 * and RNFCVideoPlayer read it.
 */
public final class VideoEvent {
    private final String type;
    private final Map<String, Object> data;

    public VideoEvent(String type, Map<String, Object> data) {
        this.type = type;
        this.data = data == null ? new HashMap<>() : data;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return type;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object getExtra(String key) {
        return data.get(key);
    }

    // o/VideoSession's names for the same.
    public String name() {
        return type;
    }

    public Map<String, Object> data() {
        return data;
    }

    public Object get(String key) {
        return data.get(key);
    }
}
