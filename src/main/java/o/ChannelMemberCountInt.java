/*
 * Immutable holder for one int, compared and hashed by that int; value() and values() both return
 * it.
 */
package o;

public final class ChannelMemberCountInt {
  private final int value;

  public ChannelMemberCountInt(int value) {
    this.value = value;
  }

  public final int value() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ChannelMemberCountInt)) {
      return false;
    } else {
      return this.value == ((ChannelMemberCountInt) other).value;
    }
  }

  public int hashCode() {
    // Integer.hashCode returns the int itself, so an instance holding 7 hashes to 7.
    return Integer.hashCode(this.value);
  }

  public String toString() {
    return "_Channel_member_count_Int(value=" + this.value + ')';
  }

  /** The value, as the events name it. */
  public final int values() {
    return this.value;
  }
}
