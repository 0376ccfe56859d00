package core;

import java.util.ArrayList;
import java.util.List;

import o.CloseButtonConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A flow step's layout: its margins (top, right, bottom, left, in dp), the side and edge it docks
 * to, its elements and its close button; as a modal step's (o/WidgetDialog, o/PlotlineDialog), its background colour
 * and corner radius in dp.
 */
public class LayoutConfig {
    public boolean enabled = true;
    public int[] margins = new int[4];
    public String horizontalAlignment = "END";
    public String verticalAlignment = "BOTTOM";
    public List<Element> elements = new ArrayList<>();
    public CloseButtonConfig options = new CloseButtonConfig();
    public String backgroundColor;
    public int cornerRadius;

    public LayoutConfig() {
    }

    public LayoutConfig(JSONObject json) {
        this.enabled = json.optBoolean("enabled", true);
        this.margins = margins(json.optJSONArray("margins"));
        this.horizontalAlignment = json.optString("horizontalAlignment", horizontalAlignment);
        this.verticalAlignment = json.optString("verticalAlignment", verticalAlignment);
        this.backgroundColor = json.optString("backgroundColor", null);
        this.cornerRadius = json.optInt("cornerRadius");
        JSONArray elements = json.optJSONArray("elements");
        for (int i = 0; elements != null && i < elements.length(); i++) {
            this.elements.add(new Element(elements.optJSONObject(i)));
        }
        JSONObject options = json.optJSONObject("options");
        if (options != null) {
            this.options = new CloseButtonConfig(options);
        }
    }

    static int[] margins(JSONArray array) {
        int[] margins = new int[4];
        for (int i = 0; array != null && i < 4; i++) {
            margins[i] = array.optInt(i);
        }
        return margins;
    }

    /** One element of the layout: its type (IMAGE), size and margins in dp, image and tap action. */
    public static class Element {
        public String type;
        public int width;
        public int height;
        public int[] margins;
        public String imageUrl;
        public ElementAction action;

        public Element(JSONObject json) {
            this.type = json.optString("type");
            this.width = json.optInt("width");
            this.height = json.optInt("height");
            this.margins = margins(json.optJSONArray("margins"));
            this.imageUrl = json.optString("imageUrl");
            JSONObject action = json.optJSONObject("action");
            this.action = new ElementAction(action != null ? action : new JSONObject());
        }
    }
}
