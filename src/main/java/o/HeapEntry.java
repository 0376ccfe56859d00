package o;

/**
 * An entry whose heap index HeapIndexable reads and sets; no member of it is called.
 */
public class HeapEntry<T> {
}
