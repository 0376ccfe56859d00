/*
 * Supplies entries as a source and, separately, a source of their values alone.
 */
package o

interface EntrySource<A, B> : Source<Entry<A, B>>, Mapping.Stub.Proxy<A, B> {
    fun valueSource(): Source<B>
}
