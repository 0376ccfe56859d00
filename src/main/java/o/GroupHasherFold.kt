package o

/** Combines an accumulated hash with the element's hash from the owner's element hasher. */
class GroupHasherFold<A> internal constructor(private val owner: GroupHasher<A>) : (Int, A) -> Int {
    /**
     * Each step multiplies by 31 and adds, e.g. acc 2, hash 5 gives 67; overflow wraps.
     */
    override fun invoke(acc: Int, arg: A): Int = acc * 31 + owner.elementHasher().hashValue(arg)
}
