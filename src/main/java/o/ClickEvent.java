/*
 * Defines a React Native event named "topClick" with an empty payload that is never coalesced.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class ClickEvent extends Event<ClickEvent> {

  public ClickEvent(int viewTag, int surfaceId) {
    // The parameters arrive as (viewTag, surfaceId), but Event's constructor takes surfaceId
    // first, so the order is swapped here.
    super(surfaceId, viewTag);
  }

  @Override
  public WritableMap getEventData() {
    return Arguments.createMap();
  }

  @Override
  public String getEventName() {
    return "topClick";
  }

  @Override
  public boolean canCoalesce() {
    // Returning false keeps rapid clicks as separate events instead of merging them.
    return false;
  }

}
