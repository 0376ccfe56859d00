package common

import com.app.dream11.model.FlowState
import o.ReactHostManager
import java.util.ArrayDeque

/**
 * The flows that JS left to open once its screen closes, and the listener of the flow started for
 * a result (it hears the next activity result, once).
 */
object FlowStack {
    private val pending = ArrayDeque<FlowState>()

    @JvmStatic
    @Synchronized
    fun push(state: FlowState) {
        pending.push(state)
    }

    @JvmStatic
    @Synchronized
    fun hasPendingFlow(): Boolean = pending.isNotEmpty()

    @JvmStatic
    @Synchronized
    fun pop(): FlowState? = pending.pollFirst()

    @JvmStatic
    @Synchronized
    fun clear() {
        pending.clear()
    }

    /** The listener runs after the result handler already set (if any) has had the result. */
    @JvmStatic
    fun setResultListener(listener: () -> Unit) {
        val handler = ReactHostManager.getActivityResultCallback()
        ReactHostManager.setActivityResultCallback { requestCode, resultCode, data ->
            ReactHostManager.setActivityResultCallback(null)
            handler?.invoke(requestCode, resultCode, data)
            listener()
        }
    }
}
