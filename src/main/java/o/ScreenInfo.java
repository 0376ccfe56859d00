/*
 * Holds a non-null screen string as its own value type, comparing and hashing by that string, with
 * Instrument as a second accessor that returns the same field as getValue.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/** Wraps a screen string; equality and hash code follow the wrapped value. */
public final class ScreenInfo {
  private final String value;

  public ScreenInfo(final String value) {
    // Rejects null at construction, so equals and hashCode never see a null value.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

  /** The events' name for getValue. */
  public final String Instrument() {
    return this.value;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ScreenInfo)) {
      return false;
    } else {
      ScreenInfo screenInfo = (ScreenInfo) other;
      return Intrinsics.areEqual((Object) this.value, (Object) screenInfo.value);
    }
  }

  @Override
  public int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public String toString() {
    return "_Screen_String(value=" + this.value + ')';
  }
}
