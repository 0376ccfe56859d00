/*
 * Immutable holder for one non-null String; two instances are equal exactly when their strings are
 * equal, and hashCode matches the string's, so it works as a map key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CashAddSessionIdString {
  private final String value;

  public CashAddSessionIdString(String value) {
    // Null is refused at construction, keeping value non-null for hashCode.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String value() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CashAddSessionIdString)) {
      return false;
    } else {
      return Intrinsics.areEqual((Object) this.value, (Object) ((CashAddSessionIdString) other).value);
    }
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "_Cash_Add_Initiate_Session_Id_String____(value=" + this.value + ')';
  }
}
