package o

/**
 * The video player that plays in picture-in-picture. No player of this build plays there, so
 * there is none to give.
 */
object VideoPlayerProvider {
    interface Player {
        fun addListener(listener: PlayerListener)

        fun removeListener(listener: PlayerListener)
    }

    @JvmStatic
    fun getPlayer(): Player? = null
}
