/*
 * React Native event reporting a text input's selection range. getEventData nests start and end
 * under a "selection" map, and the event is dispatched under the name topSelectionChange.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class ReactTextInputSelectionEvent extends Event<ReactTextInputSelectionEvent> {

  private int start;
  private int end;

  public ReactTextInputSelectionEvent(int viewTag, int surfaceId, int start, int end) {
    super(viewTag, surfaceId);
    this.start = start;
    this.end = end;
  }

  @Override
  public WritableMap getEventData() {
    WritableMap topScrollArgs = Arguments.createMap();
    WritableMap sele = Arguments.createMap();
    sele.putInt("end", end);
    sele.putInt("start", start);

    topScrollArgs.putMap("selection", sele);

    return topScrollArgs;
  }

  @Override
  public String getEventName() {
    return "topSelectionChange";
  }
}
