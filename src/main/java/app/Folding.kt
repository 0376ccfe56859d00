package app

/**
 * A type whose values can be folded.
 */
interface Folding<T>
