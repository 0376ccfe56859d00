package o

/**
 * Named as a supertype by KeyedSourceMapLambda, SortedMapHasher; no member of it is called.
 */
interface SortedMapWrapper<T, U>
