package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event "SendbirdConnected", the counterpart of SendbirdDisconnectedEvent with identical
 * fields. A connected and a disconnected event for the same screen stay distinct because equals
 * tests the class first.
 */
public final class SendbirdConnectedEvent implements PayloadEvent {
    private final ScreenInfo screenName;

    public SendbirdConnectedEvent(ScreenInfo _screenName) {
        // This field is required because valueOf and hashCode read screenName without a null test.
        Intrinsics.checkNotNullParameter(_screenName, "_screenName");
        this.screenName = _screenName;
    }


    @Override
    public Map<String, Object> valueOf() {
        Map map = (Map) new HashMap();
        map.put("eventName", "SendbirdConnected");
        map.put("ScreenName", this.screenName.Instrument());
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendbirdConnectedEvent)) {
            return false;
        }
        SendbirdConnectedEvent keyCycleOscillator$CycleOscillator = (SendbirdConnectedEvent) o;
        if (!Intrinsics.areEqual(this.screenName, keyCycleOscillator$CycleOscillator.screenName)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.screenName.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "SendbirdConnected(_screenName=" + this.screenName + ')';
    }
}
