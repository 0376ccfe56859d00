/*
 * Abstract queue base combining AbstractQueue's defaults with ElementQueue.
 */
package o;

import java.util.AbstractQueue;

abstract class NavigationQueue<E> extends AbstractQueue<E>
        implements ElementQueue<E> {}
