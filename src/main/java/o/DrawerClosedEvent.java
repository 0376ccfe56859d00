/*
 * React Native view event reported under the name topDrawerClose. It carries an empty data map, so
 * only the event name and the two constructor ints passed to Event identify it.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class DrawerClosedEvent extends Event<DrawerClosedEvent> {
    public DrawerClosedEvent(int i, int i2) {
        super(i, i2);
    }

    @Override
    public String getEventName() {
        return "topDrawerClose";
    }

    @Override
    public WritableMap getEventData() {
        return Arguments.createMap();
    }
}
