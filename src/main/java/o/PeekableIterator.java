/*
 * An Iterator that also offers peek alongside the usual next.
 */
package o;

import java.util.Iterator;

public interface PeekableIterator<E> extends Iterator<E> {
    public E peek();
    
    @Override
    public E next();
}
