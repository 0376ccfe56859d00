package o;

import java.util.List;

import org.json.JSONObject;

/** What Plotline's server sends to show (o/WidgetContent is one): its id, its type and the user filters it holds for. */
public class ContentElement {
    public String id;
    public String type;
    public List<FilterConfig> userFilters;

    public ContentElement(JSONObject json) {
        id = json.optString("id", null);
        type = json.optString("type", null);
    }
}
