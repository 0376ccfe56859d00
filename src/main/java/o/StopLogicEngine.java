/*
 * Immutable holder for one non-null String compared, hashed and printed by content; Instrument()
 * forwards to value().
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StopLogicEngine {
  private final String value;

  public StopLogicEngine(String value) {
    // Null fails here at construction rather than later in hashCode.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String value() {
    return this.value;
  }

  /** The value, as the events name it. */
  public final String Instrument() {
    return value();
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof StopLogicEngine)) {
      return false;
    } else {
      // Equal strings make equal holders, so instances can serve as map keys.
      return Intrinsics.areEqual((Object) this.value, (Object) ((StopLogicEngine) other).value);
    }
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "_Creation_Flow_String_(value=" + this.value + ')';
  }
}
