package o

/** Told when the video player's state changes. */
interface PlayerListener {
    fun onUpdate()
}
