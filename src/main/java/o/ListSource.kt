/*
 * Adds no members to DataContract.Typed<Any>; the empty companion object lets extensions target
 * ListSource.Companion.
 */
package o

interface ListSource : DataContract.Typed<Any> {
    companion object
}
