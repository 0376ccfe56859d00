package o;

import java.util.Map;

/**
 * An event's data, as its properties.
 */
public interface EventData {
    Map<String, Object> toProperties();
}
