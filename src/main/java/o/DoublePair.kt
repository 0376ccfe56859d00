/*
 * Holds two mutable doubles, both reassignable after construction.
 */
package o

internal class DoublePair(var first: Double, var second: Double)
