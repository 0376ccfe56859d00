package app

/**
 * A type whose values can be mapped over.
 */
interface Mappable<T>
