/*
 * Immutable holder for one non-null String; equality and hashCode follow the string, and value()
 * and valueOf() both return it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SplineSet {
  private final String value;

  public SplineSet(String value) {
    // Refusing null here lets equals and hashCode rely on a non-null value.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String value() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SplineSet)) {
      return false;
    } else {
      return Intrinsics.areEqual((Object) this.value, (Object) ((SplineSet) other).value);
    }
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "_Bootloader_String(value=" + this.value + ')';
  }

  /** The value, as the events name it. */
  public final String valueOf() {
    return this.value;
  }
}
