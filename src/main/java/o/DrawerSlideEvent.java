/*
 * Carries a drawer slide offset from native code to React as an event named topDrawerSlide, whose
 * payload map holds the offset under the key offset.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class DrawerSlideEvent extends Event<DrawerSlideEvent> {
  public DrawerSlideEvent(final int viewTag, final int surfaceId, final float offset) {
    super(viewTag, surfaceId);

    mOffset = offset;
  }

  private final float mOffset;

  public float getOffset() {
    return mOffset;
  }

  @Override
  public String getEventName() {
    return "topDrawerSlide";
  }

  @Override
  public WritableMap getEventData() {
    final WritableMap event = Arguments.createMap();
    // The float is widened to double for the payload map.
    event.putDouble("offset", getOffset());

    return event;
  }
}
