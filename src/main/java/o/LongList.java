/*
 * Collects long values in a backing array that grows on demand, with size counting the filled
 * slots. The private constructor adopts an initial array and then asks for a capacity of at least
 * 10. add checks capacity before writing at index size, and toLongArray trims a copy to size,
 * which $values then passes on.
 */
package o;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class LongList extends ArrayBuilderBase {
    private long[] elements;
    @Override
    public Object $values() {
        return ULongArrays.values(toLongArray());
    }
    private int size;

    private LongList(long[] initial) {
        this.elements = initial;
        // size is derived from the initial array, so the values it already holds count as
        // elements.
        this.size = ULongArrays.valueOf(initial);
        InstrumentAction(10);
    }

    @Override
    public int Instrument() {
        return this.size;
    }

    @Override
    public void InstrumentAction(int minCapacity) {
        // Grows only when the current capacity is below minCapacity; the new length comes from
        // RangeCoercions.values applied to minCapacity and twice the old capacity.
        if (ULongArrays.valueOf(this.elements) < minCapacity) {
            long[] current = this.elements;
            long[] copyOf = Arrays.copyOf(current, RangeCoercions.values(minCapacity, ULongArrays.valueOf(current) * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.elements = ULongArrays.$values(copyOf);
        }
    }

    public final void add(long value) {
        // Capacity is checked before the write at index size, and size is advanced before the
        // value is stored.
        ArrayBuilderBase.values(this, 0, 1, (Object) null);
        long[] current = this.elements;
        int index = Instrument();
        this.size = index + 1;
        ULongArrays.$values(current, index, value);
    }

    public long[] toLongArray() {
        // The copy is cut to size so spare capacity is not returned.
        long[] copyOf = Arrays.copyOf(this.elements, Instrument());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return ULongArrays.$values(copyOf);
    }

    /**
     * marker is not used; construction is the same as the private constructor.
     */
    public LongList(long[] initial, byte marker) {
        this(initial);
    }
}
