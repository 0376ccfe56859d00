package o

/**
 * Where an inlined function of a [DescribedMapper] came from; the mapper keeps it and calls nothing on it.
 */
interface FunctionSource
