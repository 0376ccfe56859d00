/*
 * Wraps one ConfigSelection as a set of event attributes. toMap yields a fixed event name plus the
 * selection's value, and equals, hashCode and toString all depend on the selection alone.
 */
package common;

import java.util.HashMap;
import java.util.Map;

public final class FeatureFlagConfigSelected implements EventAttributes {

    private final ConfigSelection selection;

    public FeatureFlagConfigSelected(final ConfigSelection _selection) {
        // Rejecting null here lets hashCode call selection.hashCode() directly.
        NullSafety.checkNotNullParameter(_selection, "_selection");
        this.selection = _selection;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on each call, so changes a caller makes to it never touch this object
        // or other results.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("eventName", "FeatureFlagConfigSelected");
        attributes.put("selection", selection.getValue());
        return attributes;
    }
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeatureFlagConfigSelected)) {
            return false;
        }

        FeatureFlagConfigSelected other = (FeatureFlagConfigSelected) o;
        if (!NullSafety.areEqual(selection, other.selection)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return selection.hashCode();
    }

    @Override
    public String toString() {
        return "FeatureFlagConfigSelected(_selection=" + selection + ')';
    }
}
