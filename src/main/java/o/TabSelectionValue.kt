package o

/**
 * Represents the value of a tab selection action.
 *
 * @property value Holds the string content of the provided value.
 */
public class TabSelectionValue
public constructor(
  /**
   * The tab selection string value.
   */
  public val `value`: String
  ) {
  // Equal only to another TabSelectionValue with an identical string; hashCode uses the same
  // string, keeping both consistent.
  public override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o !is TabSelectionValue) {
      return false
    }
    if (this.`value` != o.`value`) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return this.`value`.hashCode()
  }

  public override fun toString(): String = "__Tab_Selected_String_(value=${`value`})"
}
