/*
 * Wraps an int result count as a value type whose equality compares the ints directly.
 */
package o;

/** Wraps a search result count; equality and hash code follow the wrapped value. */
public final class SearchResultCount {
  private final int value;

  public SearchResultCount(final int value) {
    super();
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SearchResultCount)) {
      return false;
    } else {
      SearchResultCount count = (SearchResultCount) other;
      return this.value == count.value;
    }
  }

  @Override
  public int hashCode() {
    // The hash is the count itself, so a count of 7 hashes to 7 and negative counts keep their
    // sign.
    return this.value;
  }

  @Override
  public String toString() {
    return "_Search_result_count_Int(value=" + this.value + ')';
  }
}
