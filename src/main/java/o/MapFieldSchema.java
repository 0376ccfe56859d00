package o;

import java.util.Map;

/**
 * Operations on map-like values, with single entries described by MapEntryLite.Entry.
 */
interface MapFieldSchema {
    int computeSize(int number, Object first, Object second);

    Object merge(Object first, Object second);

    boolean matches(Object value);

    Map<?, ?> asMap(Object value);

    Map<?, ?> toMap(Object value);

    Object convert(Object value);

    Object newInstance();

    MapEntryLite.Entry<?, ?> entryFor(Object value);
}
