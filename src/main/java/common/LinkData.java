package common;

import org.json.JSONObject;

/**
 * A link the app was opened with: its URL, or, with no URL, the data it came as; deferred when it
 * arrived after install through attribution.
 */
public class LinkData {
    private final String url;
    private final JSONObject data;
    private final boolean deferred;

    public LinkData(String url, JSONObject data, boolean deferred) {
        this.url = url;
        this.data = data;
        this.deferred = deferred;
    }

    /** A link given by its URL alone. */
    public LinkData(String url, boolean deferred) {
        this(url, null, deferred);
    }

    public String getUrl() {
        return url;
    }

    public JSONObject getData() {
        return data;
    }

    public boolean isDeferred() {
        return deferred;
    }
}
