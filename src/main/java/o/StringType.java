/*
 * Value wrapper around a single string. Its equality and hash code are taken from that string.
 */
package o;

public final class StringType {
  private final String value;

  public StringType(String string) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "value");
    this.value = string;
  }

  public final String getValue() {
    return this.value;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof StringType)) {
      return false;
    }
    StringType other = (StringType) obj;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, other.value)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public String toString() {
    // For the value abc this yields _Type_String(value=abc).
    return "_Type_String(value=" + this.value + ')';
  }
}
