/*
 * Presents a list of Item values as a read-only java.util.List that is itself also an Item. Reads
 * delegate to the wrapped list, and every method that would change the list throws
 * UnsupportedOperationException. The untyped List methods screen out arguments that are not Item
 * before calling the typed contains, indexOf and lastIndexOf variants.
 */
package o;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;
import kotlin.jvm.internal.Intrinsics;

@ReadOnly(value = Marker.class)
public final class ReadOnlyItems extends Item implements List, RandomAccessMarker {
  public static final Companion Companion = new Companion((byte)0);

  /**
   * Stored exactly as passed, without a copy, so later changes made through the caller's reference
   * show up here.
   */
  private final List<Item> items;

  public final boolean contains(Object element) {
    // A non-Item argument, including null, returns false without touching the list. indexOf and
    // lastIndexOf return -1 the same way.
    return !(element instanceof Item) ? false : containsItem((Item)element);
  }

  public Object get(int index) {
    return getItem(index);
  }

  public final int indexOf(Object element) {
    return !(element instanceof Item) ? -1 : indexOfItem((Item)element);
  }

  public final int lastIndexOf(Object element) {
    return !(element instanceof Item) ? -1 : lastIndexOfItem((Item)element);
  }

  public final int size() {
    return itemCount();
  }

  public ReadOnlyItems(List<? extends Item> content) {
    super((byte)0);
    Checks.checkNotNull(content, "content");
    this.items = (List)content;
  }

  public boolean equals(Object obj) {
    // Delegates to the wrapped list's equals, so the result matches any List with the same
    // elements in the same order, provided the wrapped list follows the List contract.
    return Intrinsics.areEqual(this.items, obj);
  }

  /**
   * Uses the wrapped list's hash, consistent with equals.
   */
  public int hashCode() {
    return this.items.hashCode();
  }

  public String toString() {
    // Formats through CollectionJoiner with a comma separator and square-bracket prefix and
    // postfix, not through the wrapped list's own toString.
    return CollectionJoiner.join((Iterable)this.items, (CharSequence)",", (CharSequence)"[", (CharSequence)"]", 0, null, null, 56);
  }

  public int indexOfItem(Item element) {
    Checks.checkNotNull(element, "element");
    return this.items.indexOf(element);
  }

  public Item getItem(int index) {
    return this.items.get(index);
  }

  public boolean containsItem(Item element) {
    Checks.checkNotNull(element, "element");
    return this.items.contains(element);
  }

  /**
   * Every mutator here, down to sort, throws the same exception whatever its arguments.
   */
  public void add(int index, Object element) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public boolean add(Object element) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public boolean addAll(int index, Collection collection) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public boolean addAll(Collection collection) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public void clear() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public boolean containsAll(Collection elements) {
    Checks.checkNotNull(elements, "elements");
    return this.items.containsAll(elements);
  }

  public boolean isEmpty() {
    return this.items.isEmpty();
  }

  /**
   * Returns the wrapped list's own iterator rather than a wrapper; listIterator and subList below
   * do the same.
   */
  public Iterator<Item> iterator() {
    return this.items.iterator();
  }

  public ListIterator<Item> listIterator() {
    return this.items.listIterator();
  }

  public ListIterator<Item> listIterator(int index) {
    return this.items.listIterator(index);
  }

  public Object remove(int index) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public boolean remove(Object element) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public boolean removeAll(Collection collection) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public void replaceAll(UnaryOperator operator) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public boolean retainAll(Collection collection) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public Object set(int index, Object element) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public void sort(Comparator comparator) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public List<Item> subList(int fromIndex, int toIndex) {
    return this.items.subList(fromIndex, toIndex);
  }

  public Object[] toArray() {
    // Both toArray forms hand this object, not the wrapped list, to CollectionArrays.
    return CollectionArrays.toArray((Collection)this);
  }

  public Object[] toArray(Object[] array) {
    Checks.checkNotNull(array, "array");
    return CollectionArrays.toArrayWith((Collection)this, array);
  }

  public int lastIndexOfItem(Item element) {
    Checks.checkNotNull(element, "element");
    return this.items.lastIndexOf(element);
  }

  /**
   * Backs size(). get, size and the index lookups each map to a typed method that reads the
   * wrapped list directly.
   */
  public int itemCount() {
    return this.items.size();
  }

  public static final class Companion {
    private Companion() {}

    public Companion(byte marker) {
      this();
    }
  }
}
