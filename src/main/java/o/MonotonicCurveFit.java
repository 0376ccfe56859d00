/*
 * Immutable event payload that holds four values and turns them into a map named
 * UpdateButtonTapped. The constructor passes each argument to Guards.requireNonNull before storing
 * it. toMap writes the event name and each field's toValue result. equals, hashCode and toString
 * work on the fields themselves.
 */
package o;

import java.util.HashMap;
import java.util.Map;

import app.EventPayload;

public final class MonotonicCurveFit implements EventPayload
{
    private final ActiveState activeState;
    private final Position position;
    private final Source source;
    private final UpdateType updateType;

    public MonotonicCurveFit(final ActiveState _activeState, final Position _position, final Source _source, final UpdateType _updateType)
    {
        Guards.requireNonNull(_activeState, "_activeState");
        Guards.requireNonNull(_position, "_position");
        Guards.requireNonNull(_source, "_source");
        Guards.requireNonNull(_updateType, "_updateType");
        activeState = _activeState;
        position = _position;
        source = _source;
        updateType = _updateType;
    }

    @Override
    public Map<String, Object> toMap()
    {
        // A new map is built on each call, so a caller can change the returned map without
        // changing this object.
        final Map<String, Object> result = new HashMap<>();
        result.put("eventName", "UpdateButtonTapped");
        result.put("activeState", activeState.toValue());
        result.put("position", position.toValue());
        result.put("source", source.toValue());
        result.put("updateType", updateType.toValue());
        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof MonotonicCurveFit))
        {
            return false;
        }

        final MonotonicCurveFit that = (MonotonicCurveFit)o;

        // The fields are compared in the same order that hashCode combines them, and the first
        // difference returns false.
        if (!Guards.areEqual(activeState, that.activeState))
        {
            return false;
        }
        if (!Guards.areEqual(position, that.position))
        {
            return false;
        }
        if (!Guards.areEqual(source, that.source))
        {
            return false;
        }
        if (!Guards.areEqual(updateType, that.updateType))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Combines the four hashes with the usual multiplier of 31, using the same fields as
        // equals so that equal payloads get the same hash.
        int result = activeState.hashCode();
        result = 31 * result + position.hashCode();
        result = 31 * result + source.hashCode();
        result = 31 * result + updateType.hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        // Labels the output with the event name rather than the class name, and uses the
        // constructor parameter names as the field labels.
        return "UpdateButtonTapped" +
               "(_activeState=" + activeState +
               ", _position=" + position +
               ", _source=" + source +
               ", _updateType=" + updateType +
               ')';
    }
}
