/*
 * Growable buffer of shorts: add writes each element at index size and advances size,
 * InstrumentAction enlarges the backing array when needed, and toArray or $values hand out a copy
 * trimmed to size.
 */
package o;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class SpringAnimation extends ArrayBuilderBase {
  private short[] data;
  private int size;

  @Override
  public Object $values() {
    return UShortArrays.values(this.toArray());
  }

  private SpringAnimation(short[] data) {
    this.data = data;
    this.size = UShortArrays.$values(data);
    // Reserves capacity of at least 10 right after size is taken from the initial array.
    this.InstrumentAction(10);
  }

  @Override
  public int Instrument() {
    return this.size;
  }

  // Grows the backing array to at least the requested capacity.
  @Override
  public void InstrumentAction(int minCapacity) {
    if (UShortArrays.$values(this.data) < minCapacity) {
      short[] current = this.data;
      // New length is RangeCoercions.values of the requested capacity and twice the current
      // $values count; Arrays.copyOf zero-fills any added slots.
      short[] copy = Arrays.copyOf(current, RangeCoercions.values(minCapacity, UShortArrays.$values(current) * 2));
      Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
      this.data = UShortArrays.Instrument(copy);
    }
  }

  public final void add(short element) {
    ArrayBuilderBase.values(this, 0, 1, null);
    short[] current = this.data;
    int index = this.Instrument();
    this.size = index + 1;
    UShortArrays.valueOf(current, index, element);
  }

  public short[] toArray() {
    short[] copy = Arrays.copyOf(this.data, this.Instrument());
    Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
    return UShortArrays.Instrument(copy);
  }

  public SpringAnimation(short[] data, byte marker) {
    this(data);
  }
}
