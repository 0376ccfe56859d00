package o;

import java.util.Map;

/**
 * Common shape of analytics events. Each implementation returns its payload map with an
 * "eventName" entry naming the event.
 */
public interface KeyFrameArray$CustomVar {
    Map<String, Object> valueOf();
}
