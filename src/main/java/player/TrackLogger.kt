package player

/**
 * Where ExoTrackHandler writes its track messages: a log priority (android.util.Log's levels), the
 * tag and the message.
 */
interface TrackLogger {
    fun log(priority: Int, tag: String, message: String)
}
