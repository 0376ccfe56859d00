package o;

import org.json.JSONObject;

/** The overlay of a story slide (o/Slide), as the slide's JSON gives it; empty when the slide has none. */
public class OverlayLayout {
    public final JSONObject json;

    public OverlayLayout() {
        this(new JSONObject());
    }

    public OverlayLayout(JSONObject json) {
        this.json = json;
    }
}
