/*
 * React Native focus event for one view, sent under the name topFocus with a payload that carries
 * only the view tag as "target".
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class FocusEvent extends Event<FocusEvent> {
    public FocusEvent(int surfaceId, int viewId) {
        super(surfaceId, viewId);
    }

    @Override // com.facebook.react.uimanager.events.Event
    public WritableMap getEventData() {
        WritableMap eventData = Arguments.createMap();
        eventData.putInt("target", getViewTag());
        return eventData;
    }

    @Override // com.facebook.react.uimanager.events.Event
    public boolean canCoalesce() {
        // Returning false keeps every focus event separate, so none is merged into a later one for
        // the same view.
        return false;
    }

    @Override // com.facebook.react.uimanager.events.Event
    public String getEventName() {
        return "topFocus";
    }
}
