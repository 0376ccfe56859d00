/*
 * Presents a list through Collections.unmodifiableList and forwards every List call to that view.
 * Reads behave as on the source list, while add, remove, set, clear and the other mutators throw
 * UnsupportedOperationException from the view. Lists made with wrap or of are views, not copies,
 * so later changes to the source list or array show through.
 */
package core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyList<E>
    implements List<E>, RandomAccess {

  /**
   * Returns an {@link ReadOnlyList} instance containing the given elements.
   *
   */
  public static <E> ReadOnlyList<E> of(E... elements) {
    // Arrays.asList is backed by the varargs array. When a caller passes an existing array, writes
    // to that array show in the list, and null elements are allowed.
    return new ReadOnlyList<E>(Arrays.asList(elements));
  }

  /**
   * Returns an {@link ReadOnlyList} instance backed by the given list.
   *
   */
  public static <E> ReadOnlyList<E> wrap(List<E> elements) {
    // Changes made through the given list stay visible here; only this wrapper refuses to change
    // it.
    return new ReadOnlyList<E>(elements);
  }

  private final List<E> delegate;

  private ReadOnlyList(List<E> delegate) {
    // Wrapping once here is what makes every forwarded mutator below throw instead of writing
    // through.
    this.delegate = Collections.unmodifiableList(delegate);
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  public boolean contains(Object o) {
    return delegate.contains(o);
  }

  @Override
  public Iterator<E> iterator() {
    return delegate.iterator();
  }

  @Override
  public Object[] toArray() {
    return delegate.toArray();
  }

  @Override
  public <T> T[] toArray(T[] a) {
    return delegate.toArray(a);
  }

  @Override
  public boolean add(E e) {
    return delegate.add(e);
  }

  @Override
  public boolean remove(Object o) {
    return delegate.remove(o);
  }

  @Override
  public boolean containsAll(Collection<?> c) {
    return delegate.containsAll(c);
  }

  @Override
  public boolean addAll(Collection<? extends E> c) {
    return delegate.addAll(c);
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> c) {
    return delegate.addAll(index, c);
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    return delegate.removeAll(c);
  }

  @Override
  public boolean retainAll(Collection<?> c) {
    return delegate.retainAll(c);
  }

  @Override
  public void clear() {
    delegate.clear();
  }

  @Override
  public boolean equals(Object o) {
    // Equality and hash follow List rules through the view. So this equals any list with the same
    // elements in the same order, e.g. of(1, 2) equals an ArrayList holding 1 and 2.
    return delegate.equals(o);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public E get(int index) {
    return delegate.get(index);
  }

  @Override
  public E set(int index, E element) {
    return delegate.set(index, element);
  }

  @Override
  public void add(int index, E element) {
    delegate.add(index, element);
  }

  @Override
  public E remove(int index) {
    return delegate.remove(index);
  }

  @Override
  public int indexOf(Object o) {
    return delegate.indexOf(o);
  }

  @Override
  public int lastIndexOf(Object o) {
    return delegate.lastIndexOf(o);
  }

  @Override
  public ListIterator<E> listIterator() {
    return delegate.listIterator();
  }

  @Override
  public ListIterator<E> listIterator(int index) {
    return delegate.listIterator(index);
  }

  /**
   * The sub-list comes from the view, so it also rejects changes while still reflecting later
   * changes to the source.
   */
  @Override
  public List<E> subList(int fromIndex, int toIndex) {
    return delegate.subList(fromIndex, toIndex);
  }

}
