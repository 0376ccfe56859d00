package o

/**
 * Holds a value of type T.
 */
interface ValueHolder<T>
