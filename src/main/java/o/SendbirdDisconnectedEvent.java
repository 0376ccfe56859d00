/*
 * Produces the disconnect event payload, a map with "eventName" and one required screen value.
 * equals and hashCode depend on that value alone. The constructor rejects null, so every other
 * method uses the field without a guard.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event "SendbirdDisconnected", carrying only the screen. Its fields match
 * SendbirdConnectedEvent, but equals tests the exact class, so the two never compare
 * equal.
 */
public final class SendbirdDisconnectedEvent implements PayloadEvent {
    private final ScreenInfo screenName;

    public SendbirdDisconnectedEvent(ScreenInfo _screenName) {
        Intrinsics.checkNotNullParameter(_screenName, "_screenName");
        this.screenName = _screenName;
    }


    @Override
    public Map<String, Object> valueOf() {
        Map map = (Map) new HashMap();
        map.put("eventName", "SendbirdDisconnected");
        // The key is capitalised as "ScreenName", and its value is whatever the screen object's
        // Instrument() returns.
        map.put("ScreenName", this.screenName.Instrument());
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendbirdDisconnectedEvent)) {
            return false;
        }
        SendbirdDisconnectedEvent keyCycleOscillator$CoreSpline = (SendbirdDisconnectedEvent) o;
        if (!Intrinsics.areEqual(this.screenName, keyCycleOscillator$CoreSpline.screenName)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With one field, the hash is the screen's own hash with no 31 multiplier. It therefore
        // equals the connected counterpart's hash for the same screen, while equals still keeps
        // the two apart.
        return this.screenName.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "SendbirdDisconnected(_screenName=" + this.screenName + ')';
    }
}
