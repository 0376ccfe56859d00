package o

import com.app.dream11.dream11.messagepool.NotifyType

/**
 * The app's message pool: listeners subscribe to a kind of message, and each message published
 * reaches the listeners of its kind.
 */
interface MessagePool<V> {
    fun subscribe(notifyType: NotifyType, listener: MessageListener<V>)

    fun publish(message: V)

    /** What some callers name publish. */
    fun post(message: V) = publish(message)

    interface MessageListener<V> {
        fun onMessage(message: V)
    }
}
