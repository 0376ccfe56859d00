/*
 * Immutable holder for one non-null String; $values() returns the same value through value(), and
 * equality and hashCode follow the string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class State {
  private final String value;

  public State(String value) {
    // Null is refused at construction, so hashCode never dereferences null.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String value() {
    return this.value;
  }

  /** The value, as the events name it. */
  public final String $values() {
    return value();
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof State)) {
      return false;
    } else {
      // Intrinsics.areEqual compares with String.equals, so content decides, not identity.
      return Intrinsics.areEqual((Object) this.value, (Object) ((State) other).value);
    }
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "_Use_This_Teambutton_States_String___(value=" + this.value + ')';
  }
}
