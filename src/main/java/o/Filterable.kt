package o

/**
 * A type whose values can be filtered.
 */
interface Filterable<F>
