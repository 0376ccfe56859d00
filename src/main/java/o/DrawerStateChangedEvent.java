/*
 * Reports a drawer state change to React as a topDrawerStateChanged event; the int state given at
 * construction is fixed and sent under the key drawerState.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class DrawerStateChangedEvent extends Event<DrawerStateChangedEvent> {
  public DrawerStateChangedEvent(final int viewTag, final int surfaceId, final int state) {
    super(viewTag, surfaceId);
    mState = state;
  }

  private final int mState;

  public int getDrawerState() {
    return mState;
  }

  @Override
  public String getEventName() {
    return "topDrawerStateChanged";
  }

  @Override
  public WritableMap getEventData() {
    final WritableMap event = Arguments.createMap();
    // The int is widened to double, so a state of 2 arrives as 2.0.
    event.putDouble("drawerState", getDrawerState());

    return event;
  }
}
