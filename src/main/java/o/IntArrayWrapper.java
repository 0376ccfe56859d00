/*
 * PublishContext backed by an int array. Its equality, hash code and text all come from the
 * array's contents.
 */
package o;

import java.util.Arrays;

class IntArrayWrapper implements PublishContext {
  private final int[] items;

  /**
   * Keeps the passed array as it is, so later changes the caller makes to that array show through.
   */
  IntArrayWrapper(int... items) {
    this.items = items;
  }

  @Override public int size() {
    return items.length;
  }

  @Override public int get(int index) {
    // The index is passed through IndexUtils.wrapIndex together with the length before the array
    // is read.
    return items[IndexUtils.wrapIndex(index, items.length)];
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof PublishContext)) {
      return false;
    }

    // Another IntArrayWrapper is compared array to array. Any other PublishContext is compared by
    // size, then element by element through get.
    if (obj instanceof IntArrayWrapper) {
      return Arrays.equals(items, ((IntArrayWrapper) obj).items);
    }

    PublishContext another = (PublishContext) obj;

    if (items.length != another.size()) {
      return false;
    }

    for (int i = 0; i < items.length; i++) {
      if (items[i] != another.get(i)) {
        return false;
      }
    }

    return true;
  }

  @Override public int hashCode() {
    return Arrays.hashCode(items);
  }

  @Override public String toString() {
    return Arrays.toString(items);
  }
}
