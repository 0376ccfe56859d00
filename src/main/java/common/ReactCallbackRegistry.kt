package common

import com.facebook.react.bridge.Promise
import java.util.concurrent.ConcurrentHashMap

/**
 * The promises that the native screens leave for React Native to answer, each under its name: the
 * chat list waits under "ADD_NEWLY_CREATED_GROUP_IN_LIST" for the group that the user picker
 * created, the chat window for the report screen's toast. Registering again under a name replaces
 * the promise; resolve hands the answer to the promise.
 */
object ReactCallbackRegistry {
    private val promises = ConcurrentHashMap<String, Promise>()

    @JvmStatic
    fun register(key: ReactCallbackKey, promise: Promise) {
        promises[key.name] = promise
    }

    /** The chat list's name for register. */
    @JvmStatic
    fun dispatch(key: ReactCallbackKey, promise: Promise) = register(key, promise)

    /** False when nothing waits under the name. */
    @JvmStatic
    fun resolve(name: String, value: Any?): Boolean {
        val promise = promises.remove(name) ?: return false
        promise.resolve(value)
        return true
    }
}

/** The name a promise waits under in ReactCallbackRegistry. */
data class ReactCallbackKey(val name: String)

typealias PromiseRegistry = ReactCallbackRegistry
typealias ReactBridgeHelper = ReactCallbackRegistry
typealias PromiseKey = ReactCallbackKey
typealias BridgeAction = ReactCallbackKey

/** The arguments a React Native callback is called with. */
object CallbackArgs {
    @JvmStatic
    fun firstArg(args: Array<out Any?>): Any? = args.firstOrNull()
}
