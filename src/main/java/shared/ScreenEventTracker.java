package shared;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.util.Map;

import common.Analytics;

/**
 * Reports that a screen has loaded, with the screen's own extra properties.
 */
public final class ScreenEventTracker {
    private ScreenEventTracker() {
    }

    public static void trackScreenLoaded(String screenName, Map<String, Object> extraParams) {
        NewEvents event = new NewEvents("ScreenLoaded").addProperty("ActiveScreenName", screenName);
        if (extraParams != null) {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                event.addProperty(entry.getKey(), entry.getValue());
            }
        }
        Analytics.get().trackEvent(event, EventTracker.IN_HOUSE);
    }
}
