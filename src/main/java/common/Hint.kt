package common

import com.fentavio.storyly.storylypresenter.storylylayer.LayerAction
import com.fentavio.storyly.storylypresenter.storylylayer.LayerState

/**
 * The hint the stories SDK shows over a story's layers, as the
 * layer actions of storylylayer call it: shown for a layer (at an index) or for a layer action, and
 * whether a logout is pending, with the callback that runs it. Nothing in the app creates one.
 */
interface Hint {
    var isLogoutPending: Boolean

    fun logoutCallback(): () -> Unit

    fun show(layer: LayerState, isFromUser: Boolean)

    fun show(layer: LayerState, index: Int, isFromUser: Boolean)

    fun show(action: LayerAction)
}
