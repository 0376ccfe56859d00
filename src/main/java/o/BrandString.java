/*
 * Immutable wrapper around one non-null String, with equality, hashing and toString all driven by
 * that string; value() and InstrumentAction() return the same field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class BrandString {
  private final String value;

  public BrandString(String value) {
    // Rejects null here, so equals and hashCode can read value without null checks.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String value() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof BrandString)) {
      return false;
    } else {
      return Intrinsics.areEqual((Object) this.value, (Object) ((BrandString) other).value);
    }
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "_Brand_String(value=" + this.value + ')';
  }

  /** The value, as the events name it. */
  public final String InstrumentAction() {
    return this.value;
  }
}
