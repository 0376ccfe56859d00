/*
 * Holds a non-null manufacturer string as a value type so it cannot be mixed up with other
 * strings; two instances are equal exactly when their strings are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/** Wraps a manufacturer string; equality and hash code follow the wrapped value. */
public final class Manufacturer {
  private final String value;

  public Manufacturer(final String value) {
    // Throws on null here, which is why hashCode can call value.hashCode without a check.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Manufacturer)) {
      return false;
    } else {
      Manufacturer manufacturer = (Manufacturer) other;
      return Intrinsics.areEqual((Object) this.value, (Object) manufacturer.value);
    }
  }

  @Override
  public int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public String toString() {
    return "_Manufacturer_String(value=" + this.value + ')';
  }
}
