/*
 * Wraps a List in requestPostMessageChannel through the k() extension.
 */
@file:JvmName("ListKExtensions")

package o

inline fun <A> List<out A>.k(): requestPostMessageChannel<A> = requestPostMessageChannel(this)
