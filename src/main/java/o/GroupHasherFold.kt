package o

/** Combines an accumulated hash with the hash value of the owner's element hasher. */
class GroupHasherFold internal constructor(private val owner: GroupHasher<*>) : (Int, Any?) -> Int {
    /**
     * Each step multiplies by 31 and adds, e.g. acc 2, hash 5 gives 67; overflow wraps.
     */
    override fun invoke(acc: Int, arg: Any?): Int = acc * 31 + owner.elementHasher().hashValue()
}
