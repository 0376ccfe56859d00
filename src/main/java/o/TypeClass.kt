package o

/**
 * Marks an instance of a type class over A.
 */
interface TypeClass<A>
