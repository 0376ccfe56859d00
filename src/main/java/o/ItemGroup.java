/*
 * Mutable holder of group bookkeeping counters and an item list. Its fields are package-private,
 * so only same-package code can set them. Four getters expose start, size, total and count.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {
  final List<GroupItem> items = new ArrayList<>();
  int start;
  int size;
  int total = 0;
  boolean isEnded;
  GroupItem current;
  int end;

  int position;
  int count = 0;

  int index;

  @SuppressWarnings("unused")
  int[] counts = null;

  public int getStart() {
    return this.start;
  }

  public int getSize() {
    return this.size;
  }

  public int getTotal() {
    return this.total;
  }

  public int getCount() {
    return this.count;
  }
}
