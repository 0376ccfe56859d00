/*
 * Declares a source of iterators over T, so any implementer can be walked element by element.
 */
package core;

import java.util.Iterator;

public interface IteratorSource<T> {

	public Iterator<T> iterator();
}
