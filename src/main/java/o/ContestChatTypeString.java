/*
 * Immutable holder for one non-null String, compared, hashed and printed through that string
 * alone, so equal strings give interchangeable instances.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ContestChatTypeString {
  private final String value;

  public ContestChatTypeString(String value) {
    // Null input fails here instead of later in hashCode or equals.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String value() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ContestChatTypeString)) {
      return false;
    } else {
      return Intrinsics.areEqual((Object) this.value, (Object) ((ContestChatTypeString) other).value);
    }
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "__Contest_Chat_Type_String__(value=" + this.value + ')';
  }
}
