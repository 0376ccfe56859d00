package melvofen

/**
 * What melvofen/SmallerThanFactory makes with no argument; named only as a type.
 */
class SmallerThan
