package o;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constant pool that o/AnnotationWriter names its strings and numbers through (the part of
 * ASM's class writer that it calls): each distinct constant gets the next index, from 1, a long or
 * a double taking two; asking again for the same constant gives its index again.
 */
final class ConstantPoolBuilder {
    static final int UTF8 = 1;
    static final int INT = 3;
    static final int FLOAT = 4;
    static final int LONG = 5;
    static final int DOUBLE = 6;

    private final Map<List<Object>, ConstantPoolItem> constants = new HashMap<>();
    private int nextIndex = 1;

    int stringIndex(final String value) {
        return constant(UTF8, value).index;
    }

    ConstantPoolItem index(final int value) {
        return constant(INT, value);
    }

    ConstantPoolItem index(final float value) {
        return constant(FLOAT, value);
    }

    ConstantPoolItem index(final long value) {
        return constant(LONG, value);
    }

    ConstantPoolItem index(final double value) {
        return constant(DOUBLE, value);
    }

    /** An Integer, Float, Long or Double; any other value is refused. */
    ConstantPoolItem index(final Object value) {
        if (value instanceof Integer) {
            return index(((Integer) value).intValue());
        } else if (value instanceof Float) {
            return index(((Float) value).floatValue());
        } else if (value instanceof Long) {
            return index(((Long) value).longValue());
        } else if (value instanceof Double) {
            return index(((Double) value).doubleValue());
        }
        throw new IllegalArgumentException("value " + value);
    }

    private ConstantPoolItem constant(final int type, final Object value) {
        List<Object> key = Arrays.asList(type, value);
        ConstantPoolItem item = this.constants.get(key);
        if (item == null) {
            item = new ConstantPoolItem(this.nextIndex, type);
            this.nextIndex += type == LONG || type == DOUBLE ? 2 : 1;
            this.constants.put(key, item);
        }
        return item;
    }
}
