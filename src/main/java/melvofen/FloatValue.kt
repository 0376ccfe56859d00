package melvofen

/**
 * What melvofen/FloatValueFactory makes with no argument; named only as a type.
 */
class FloatValue
