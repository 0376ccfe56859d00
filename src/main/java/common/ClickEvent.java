package common;

import java.util.HashMap;
import java.util.Map;

import app.AnalyticsEvent;
import o.EventLabel;
import o.EventPage;

/**
 * A control was tapped on a page (o.ClickEvent is the React view event of that name).
 */
public class ClickEvent implements AnalyticsEvent {
    private final EventLabel label;
    private final EventPage page;

    public ClickEvent(EventLabel label, EventPage page) {
        this.label = label;
        this.page = page;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("clickedOn", label.getValue());
        properties.put("page", page.getValue());
        return properties;
    }
}
