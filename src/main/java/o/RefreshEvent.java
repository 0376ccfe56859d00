/*
 * React Native UI event sent to JavaScript as "topRefresh" for a given surface and view tag,
 * carrying an empty payload map.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class RefreshEvent extends Event<RefreshEvent> {
    public RefreshEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    @Override
    public WritableMap getEventData() {
        return Arguments.createMap();
    }

    @Override
    public String getEventName() {
        return "topRefresh";
    }
}
