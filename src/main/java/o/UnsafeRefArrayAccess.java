package o;

/**
 * Offsets of reference-array elements for Unsafe access: the array base, and the shift that
 * turns an index into a byte offset.
 */
final class UnsafeRefArrayAccess {
    static final long REF_ARRAY_BASE = UnsafeAccess.UNSAFE.arrayBaseOffset(Object[].class);
    static final int REF_ELEMENT_SHIFT;

    static {
        int scale = UnsafeAccess.UNSAFE.arrayIndexScale(Object[].class);
        if (scale == 4) {
            REF_ELEMENT_SHIFT = 2;
        } else if (scale == 8) {
            REF_ELEMENT_SHIFT = 3;
        } else {
            throw new IllegalStateException("Unknown pointer size: " + scale);
        }
    }

    private UnsafeRefArrayAccess() {
    }

    /** Reads the element at the byte offset with volatile semantics. */
    @SuppressWarnings("unchecked")
    static <E> E lvElement(E[] buffer, long offset) {
        return (E) UnsafeAccess.UNSAFE.getObjectVolatile(buffer, offset);
    }
}
