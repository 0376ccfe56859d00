/*
 * Immutable holder for one non-null String; instances are equal and hash alike exactly when their
 * strings match.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class WalletBalanceString {
  private final String value;

  public WalletBalanceString(String value) {
    // Refusing null here is what lets hashCode call value.hashCode() directly.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String value() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof WalletBalanceString)) {
      return false;
    } else {
      return Intrinsics.areEqual((Object) this.value, (Object) ((WalletBalanceString) other).value);
    }
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "_Walletbalance_String(value=" + this.value + ')';
  }
}
