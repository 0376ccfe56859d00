/*
 * Joins the Mappable and Folding contracts into one type that has no members of its own.
 */
package app

interface Traversable<T> : Mappable<T>, Folding<T>
