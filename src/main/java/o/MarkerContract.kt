package o

/**
 * Named as a supertype by CompositeContract; no member of it is called.
 */
interface MarkerContract
