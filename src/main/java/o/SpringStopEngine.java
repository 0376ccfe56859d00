/*
 * Immutable holder for one non-null String, equal and hashed by that string, with toString
 * printing a fixed label around it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SpringStopEngine {
  private final String value;

  public SpringStopEngine(String value) {
    // Null fails here, so the value.hashCode() call below never meets null.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String value() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SpringStopEngine)) {
      return false;
    } else {
      return Intrinsics.areEqual((Object) this.value, (Object) ((SpringStopEngine) other).value);
    }
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "_Channelurl_String(value=" + this.value + ')';
  }
}
