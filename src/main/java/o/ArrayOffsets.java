/*
 * Computes raw memory offsets into reference arrays from UnsafeRefArrayAccess's base and element
 * shift.
 */
package o;

final class ArrayOffsets {
    private ArrayOffsets() {
    }

    static int length(Object[] buffer) {
        return buffer.length;
    }

    /**
     * Masks the index, then shifts by one less than the element shift. With shift 2 and mask 7,
     * index 9 gives base + (1 << 1), that is base + 2.
     */
    static long modifiedCalcElementOffset(long index, long mask) {
        return UnsafeRefArrayAccess.REF_ARRAY_BASE + ((index & mask) << (UnsafeRefArrayAccess.REF_ELEMENT_SHIFT - 1));
    }

    // Offset of the buffer's last element.
    static long nextArrayOffset(Object[] buffer) {
        return UnsafeRefArrayAccess.REF_ARRAY_BASE + ((long) (length(buffer) - 1) << UnsafeRefArrayAccess.REF_ELEMENT_SHIFT);
    }
}
