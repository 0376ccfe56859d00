package o

public class CreationSourceModel
public constructor(
  /*
   * Constructor for CreationSourceModel model
   * @property value Value holds the creation source string.
   */
  public val `value`: String
  ) {
  public override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o !is CreationSourceModel) {
      return false
    }
    if (this.`value` != o.`value`) {
      return false
    }
    return true
  }

  // The hash comes from value alone, matching equals, so equal strings give interchangeable map
  // keys.
  public override fun hashCode(): Int {
    return this.`value`.hashCode()
  }

  public override fun toString(): String = "__Contestcreationsource_String(value=${`value`})"
}
