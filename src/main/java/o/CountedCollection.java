/*
 * Declares a collection that stores each element with a count of its occurrences. It adds
 * count-based add, remove and setCount operations, plus views of the distinct elements and of
 * element-count entries.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public interface CountedCollection<E> extends Collection<E> {
    
    int add(E element, int occurrences);

    int count(Object element);

    Set<E> elementSet();

    Set<CountEntry<E>> entrySet();

    @Override
    boolean contains(Object object);
    
    @Override
    boolean containsAll(Collection<?> collection);
    
    @Override
    boolean equals(Object object);
    
    @Override
    int hashCode();

    @Override 
    Iterator<E> iterator();
    
    @Override
    boolean remove(Object element);
    
    int remove(Object element, int occurrences);

    int setCount(E element, int count);

    boolean setCount(E element, int oldCount, int newCount);
    
    @Override
    int size();

    /**
     * Pairs one distinct element with its count, as returned by entrySet.
     */
    public static interface CountEntry<E> {

        int getCount();

        E getElement();

        @Override
        public String toString();
    }
}
