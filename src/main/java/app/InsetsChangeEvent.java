/*
 * A React Native event that carries a view's edge insets and frame. dispatch serializes both into
 * a map under "insets" and "frame" and emits it for the view's tag as topInsetsChange.
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class InsetsChangeEvent extends Event<InsetsChangeEvent> {
    private EdgeInsets insets;
    private ViewFrame frameHelper;

    public InsetsChangeEvent(int viewId, EdgeInsets insets, ViewFrame frameHelper) {
        super(viewId);
        this.insets = insets;
        this.frameHelper = frameHelper;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        WritableMap payload = Arguments.createMap();
        payload.putMap("insets", InsetsSerialization.insetsToMap(this.insets));
        payload.putMap("frame", InsetsSerialization.frameToMap(this.frameHelper));
        // The name comes from getEventName, so a subclass that overrides it changes the emitted
        // name.
        rctEventEmitter.receiveEvent(this.getViewTag(), this.getEventName(), payload);
    }

    @Override
    public String getEventName() {
        return "topInsetsChange";
    }
}
