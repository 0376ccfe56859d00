package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable string wrapper whose identity for equality and hashing is the wrapped string alone.
 */
public final class State$Helper {
  private final String value;

  public State$Helper(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String value() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof State$Helper)) {
      return false;
    } else {
      // Keep consistent with value.hashCode() so equal instances always land in the same bucket.
      return Intrinsics.areEqual((Object) this.value, (Object) ((State$Helper) other).value);
    }
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "__Contest_Chat_Type_String__(value=" + this.value + ')';
  }
}
