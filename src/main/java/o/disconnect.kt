/*
 * A generic interface extending onSessionReady over Object<A>, with an empty companion.
 */
package o

interface disconnect<A> : onSessionReady<Object<A>> {
    companion object
}
