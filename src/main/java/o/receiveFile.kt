package o

/**
 * The owner of the identity function (`values`: the value itself) that `o/IdentityReference`,
 * `o/warmup$1` and `o/updateVisuals` call and name as its reference's owner.
 */
object receiveFile {
    @JvmStatic
    fun <A> values(a: A): A = a
}
