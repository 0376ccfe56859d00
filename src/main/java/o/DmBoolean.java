/*
 * Immutable wrapper around a single boolean. Equality, hashing and the string form all depend only
 * on that value.
 */
package o;

public final class DmBoolean {
  private final boolean value;

  public final boolean getValue() {
    return this.value;
  }

  public DmBoolean(boolean value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DmBoolean)) {
      return false;
    } else {
      DmBoolean that = (DmBoolean)other;
      return this.value == that.value;
    }
  }

  @Override
  public int hashCode() {
    boolean flag = this.value;
    // Yields 1 for true and 0 for false, so equal wrappers always share a hash.
    return flag ? 1 : (flag ? 1 : 0);
  }

  @Override
  public String toString() {
    boolean flag = this.value;
    return "_Is_Dm_Boolean_(value=" + flag + ")";
  }
}
