/*
 * Wraps an iterator and maps each element through transform as next is called. hasNext and remove
 * go straight to the wrapped iterator, which the constructor rejects when it is null.
 */
package o;

import java.util.Iterator;

public abstract class TransformingIterator<F, T> implements Iterator<T> {
 final Iterator<? extends F> delegate;

 protected abstract T transform(F from);

 public TransformingIterator(Iterator<? extends F> delegate) {
  this.delegate = common.Preconditions.checkNotNull(delegate);
 }

 public final boolean hasNext() {
  return delegate.hasNext();
 }

 public final T next() {
  return transform(delegate.next());
 }

 public final void remove() {
  delegate.remove();
 }
}
