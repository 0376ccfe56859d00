/*
 * Immutable holder for one non-null String, equal to another only when both strings match;
 * value(), Instrument() and getValue() all return the same field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelUrlString {
  private final String value;

  public ChannelUrlString(String value) {
    // Null is refused up front, so the later value.hashCode() call never meets null.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String value() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ChannelUrlString)) {
      return false;
    } else {
      return Intrinsics.areEqual((Object) this.value, (Object) ((ChannelUrlString) other).value);
    }
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "_Channel_Url_String_(value=" + this.value + ')';
  }

  /** The value, as the events name it. */
  public final String Instrument() {
    return this.value;
  }

  /** The value, as the events name it. */
  public final String getValue() {
    return this.value;
  }
}
