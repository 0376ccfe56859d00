/*
 * Immutable wrapper around a non-null string. Equality, hashing and the string form all follow the
 * wrapped value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectUrl {
  private final String value;

  public final String getValue() {
    return this.value;
  }

  public RedirectUrl(String value) {
    // A null value fails here at construction, so hashCode can call value.hashCode without a null
    // check.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof RedirectUrl)) {
      return false;
    } else {
      RedirectUrl that = (RedirectUrl)other;
      return !Intrinsics.areEqual(this.value, that.value) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public String toString() {
    String current = this.value;
    return "_Redirect_Url_String_(value=" + current + ")";
  }
}
