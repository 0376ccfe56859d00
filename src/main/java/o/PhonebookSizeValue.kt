package o

/**
 * Represents the value of size of phonebook of the user.
 *
 * @property value size of phonebook
 *
 * Constructs [PhonebookSizeValue] with the provided [value].
 */
public class PhonebookSizeValue
public constructor(
  /**
   * The phonebook size integer value.
   */
  public val `value`: Int
  ) {
  public override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o !is PhonebookSizeValue) {
      return false
    }
    return (this.`value`)==(o.`value`)
  }

  public override fun hashCode(): Int {
    // The Int itself is the hash, consistent with equals; for example a size of 42 hashes to 42.
    return this.`value`
  }

  public override fun toString(): String = "__Size_Of_Phonebook_Int__(value=${`value`})"
}
