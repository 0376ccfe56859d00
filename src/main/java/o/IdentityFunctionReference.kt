/*
 * Holds the identity function as a typed PassThroughValue mapping.
 */
package o

val identityReference: (PassThroughValue) -> PassThroughValue = ::identity
