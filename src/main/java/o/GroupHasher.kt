package o

/**
 * Group hashes are built from the hasher returned by elementHasher.
 */
interface GroupHasher<A> : Hasher<ElementGroup<out A>>, TypeClass<A> {
  /** The hasher used for the single elements of a group. */
  fun elementHasher(): Hasher<A>
}
