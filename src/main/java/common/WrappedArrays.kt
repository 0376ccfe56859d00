/*
 * An open, empty subclass of WrappedArraysBase that adds no members of its own.
 */
package common

public open class WrappedArrays : WrappedArraysBase()
