package common

/** Told when the ongoing notification's work has ended, so its service can stop. */
interface StopSelfCallback {
    fun onFinished()
}
