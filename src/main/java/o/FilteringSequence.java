/*
 * Wraps a Kotlin sequence so that iteration yields its leading elements for as long as the
 * predicate holds, then stops for good. Each iterator() call opens a fresh iterator on the wrapped
 * sequence and tests elements lazily, one ahead, inside hasNext or next. The static getters let
 * the local iterator class read the private fields.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringSequence<T> implements kotlin.sequences.Sequence<T> {
  private final kotlin.jvm.functions.Function1<T, Boolean> predicate;

  private final kotlin.sequences.Sequence<T> sequence;

  public FilteringSequence(kotlin.sequences.Sequence<? extends T> sequence, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
    Checks.checkNotNull(sequence, "sequence");
    Checks.checkNotNull(predicate, "predicate");
    this.sequence = (kotlin.sequences.Sequence<T>)sequence;
    this.predicate = (kotlin.jvm.functions.Function1<T, Boolean>)predicate;
  }

  public static final kotlin.jvm.functions.Function1 getPredicate(FilteringSequence filteringSequence) {
    return filteringSequence.predicate;
  }

  public static final kotlin.sequences.Sequence getSequence(FilteringSequence filteringSequence) {
    return filteringSequence.sequence;
  }

  public Iterator<T> iterator() {
    final class FilteringIterator implements Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {
      private T nextItem;

      private final Iterator<T> iterator = FilteringSequence.getSequence(FilteringSequence.this).iterator();

      /**
       * -1 means the next element is not computed yet, 1 means nextItem holds it, and 0 means
       * iteration has ended. State 0 is never left, so for 2, 4, 5, 6 with an is-even predicate
       * the iterator yields 2 and 4, consumes 5, and never reads 6.
       */
      private int nextState = -1;

      // Ends the iteration at the first element that fails the predicate.
      private final void calculateNext() {
        if (this.iterator.hasNext()) {
          T t = this.iterator.next();
          if (((Boolean)FilteringSequence.getPredicate(FilteringSequence.this).invoke(t)).booleanValue()) {
            this.nextState = 1;
            this.nextItem = t;
            return;
          } 
        } 
        this.nextState = 0;
      }

      public T next() {
        if (this.nextState == -1)
          calculateNext(); 
        if (this.nextState == 0)
          throw new NoSuchElementException(); 
        T t = this.nextItem;
        // Going back to -1 makes the following call pull a fresh element.
        this.nextItem = null;
        this.nextState = -1;
        return t;
      }

      public boolean hasNext() {
        if (this.nextState == -1)
          calculateNext(); 
        return (this.nextState == 1);
      }

      public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
    };
    return new FilteringIterator();
  }
}
