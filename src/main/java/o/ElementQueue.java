package o;

/**
 * The queue type that NavigationQueue implements on AbstractQueue; no member of its own is called.
 */
public interface ElementQueue<E> extends java.util.Queue<E> {
}
