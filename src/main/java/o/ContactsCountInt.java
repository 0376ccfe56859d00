/*
 * Immutable holder for one int; equals compares the ints and hashCode uses Integer.hashCode, which
 * is the int itself.
 */
package o;

public final class ContactsCountInt {
  private final int value;

  public ContactsCountInt(int value) {
    this.value = value;
  }

  public final int value() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ContactsCountInt)) {
      return false;
    } else {
      return this.value == ((ContactsCountInt) other).value;
    }
  }

  public int hashCode() {
    return Integer.hashCode(this.value);
  }

  public String toString() {
    // Output is a fixed label followed by the number, such as (value=3).
    return "__Contacts_On_Examplesport_Int__(value=" + this.value + ')';
  }
}
