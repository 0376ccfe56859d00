package o

/**
 * A wrapped value of A.
 */
interface Wrapper<A>
