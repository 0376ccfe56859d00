/*
 * An Iterable that also exposes a comparator for its elements.
 */
package o;

import java.util.Comparator;

public interface  SortedIterable<T> extends Iterable<T>{

    Comparator<? super T> comparator();

}
