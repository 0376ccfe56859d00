package common

/** The outcome of asking for the device's location to be on: on, could not be turned on, or left off. */
interface LocationCallback {
    fun onSuccess()

    fun onError(e: Exception)

    fun onCancel()
}
