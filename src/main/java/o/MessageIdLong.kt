/*
 * Wraps a Long message id so that two instances are equal, and hash alike, exactly when their
 * values match. toString shows the value with a fixed tag.
 */
package o

public class MessageIdLong
public constructor(
  /**
   * The message id Long value.
   */
  public val `value`: Long
  ) {
  public override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o !is MessageIdLong) {
      return false
    }
    return (this.`value`)==(o.`value`)
  }

  public override fun hashCode(): Int {
    return this.`value`.hashCode()
  }

  public override fun toString(): String = "__Message_Id_Long_(value=${`value`})"
}
