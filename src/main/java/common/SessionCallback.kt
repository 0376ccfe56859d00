package common

/** Told when a video session (o/VideoSession) has done what it was asked. */
fun interface SessionCallback {
    fun onComplete()
}
