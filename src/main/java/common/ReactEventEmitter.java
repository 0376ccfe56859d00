package common;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import o.ReactEvents;

/**
 * Sends events to the JavaScript side through the device event emitter.
 */
public final class ReactEventEmitter {
    private ReactEventEmitter() {
    }

    /**
     * Dropped when there is no React context; with onlyWhenActive, also while its instance is not
     * running yet.
     */
    public static void emit(ReactContext context, String eventName, EventPayload payload, boolean onlyWhenActive) {
        if (context == null || (onlyWhenActive && !context.hasActiveReactInstance())) {
            return;
        }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, toWritable(payload));
    }

    /** Sends the event whether or not React's instance runs yet (dropped when there is no React context). */
    public static void emit(ReactContext context, String eventName, EventPayload payload) {
        emit(context, eventName, payload, false);
    }

    @SuppressWarnings("unchecked")
    private static Object toWritable(EventPayload payload) {
        if (payload instanceof ReactEvents.Payload.Data) {
            Object value = ((ReactEvents.Payload.Data) payload).getValue();
            if (value instanceof Map) {
                return Arguments.makeNativeMap((Map<String, Object>) value);
            }
            return value;
        }
        if (payload instanceof EventPayload.Data.MapData) {
            WritableMap map = Arguments.createMap();
            for (Map.Entry<String, Serializable> entry : ((EventPayload.Data.MapData) payload).getMap().entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    map.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Number) {
                    map.putDouble(entry.getKey(), ((Number) value).doubleValue());
                } else if (value == null) {
                    map.putNull(entry.getKey());
                } else {
                    map.putString(entry.getKey(), value.toString());
                }
            }
            return map;
        }
        return null;
    }
}
