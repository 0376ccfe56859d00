package o

/**
 * Holds one value, null included.
 */
class ValueBox(val value: Any?)
