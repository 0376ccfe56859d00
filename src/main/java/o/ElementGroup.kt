package o

/**
 * A group of elements of A.
 */
interface ElementGroup<out A>
