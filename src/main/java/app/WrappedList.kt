package app

/**
 * Named as a supertype by SessionFromList; no member of it is called.
 */
interface WrappedList<T>
