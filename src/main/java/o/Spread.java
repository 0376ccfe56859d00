/*
 * Holds one int, compared and hashed by value, with a fixed label in toString.
 */
package o;

public final class Spread {
  /**
   * No constructor is declared, so instances come from the implicit no-argument one and value
   * starts at 0.
   */
  private int value;

  public final int value() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Spread)) {
      return false;
    } else {
      return this.value == ((Spread) other).value;
    }
  }

  public int hashCode() {
    return Integer.hashCode(this.value);
  }

  public String toString() {
    return "_Slot_Int(value=" + this.value + ')';
  }
}
