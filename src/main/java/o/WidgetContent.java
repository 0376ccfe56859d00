/*
 * Builds a widget element from JSON: fixed type, optional id, filters, widget type and
 * time-to-live, then either a flow step or stories content depending on the widget type. Any
 * JSONException is printed and stops parsing, so fields not yet reached keep their defaults.
 */
package o;

import java.util.ArrayList;

import core.FlowData;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetContent extends ContentElement {
    public FlowData widgetStep;
    public StoriesBuilder content = new StoriesBuilder();
    public String widgetType = "DEFAULT";
    public Long ttl = 86400000L;
    public String clientElementId;

    public WidgetContent(JSONObject json) {
        super(json);
        try {
            this.type = "WIDGET";

            if (json.has("widgetId")) {
                this.id = json.getString("widgetId");
            }

            // clientElementId is required; if it is missing, the exception skips everything below,
            // leaving userFilters unset and the defaults in place.
            this.clientElementId = json.getString("clientElementId");

            if (json.has("userFilters")) {
                this.userFilters = FilterParser.parse(json.getJSONArray("userFilters"));
            } else {
                // A missing filter list becomes an empty list rather than null.
                this.userFilters = new ArrayList<>();
            }

            if (json.has("widgetType")) {
                this.widgetType = json.getString("widgetType");
            }

            if (json.has("ttl")) {
                this.ttl = json.getLong("ttl");
            }

            // Any other widget type leaves widgetStep null and content as the empty
            // StoriesBuilder.
            switch (this.widgetType) {
                case "DEFAULT":
                    // A DEFAULT widget without a widgetStep object throws here and leaves
                    // widgetStep null.
                    this.widgetStep = new FlowData(json.getJSONObject("widgetStep"));
                    break;
                case "STORIES":
                    this.content = new StoriesBuilder(json.getJSONObject("content"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
