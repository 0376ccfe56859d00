package common;

import java.util.Map;

/**
 * An event's attributes as a map (common/FeatureFlagConfigSelected).
 */
public interface EventAttributes {
    Map<String, Object> toMap();
}
