package common

/** Takes the events that a MessagePool.EventConsumer is handed. */
interface EventReceiver {
    fun onEvent()

    companion object {
        fun onEvent(receiver: EventReceiver) = receiver.onEvent()
    }
}
