package common

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable

/** The React routes that the chat's native screens open for their flow states, with the flow state's extras as the route's params. */
object NavigationActionsHelper {
    /** A user's profile opens their mini profile, a DM its chat window; null for a flow state React doesn't show. */
    @JvmStatic
    fun routeForFlowState(flowState: FlowState, bundle: HashMap<String, Serializable>): ReactRoute? {
        val route = when (flowState.flowState) {
            FlowStates.PROFILE_HOLDER -> ReactRoute.MiniProfile
            FlowStates.START_DM_RN, FlowStates.ONE_TO_ONE_CHAT -> ReactRoute.DMChatWindow
            FlowStates.MESSAGE_REQUEST_FORM -> ReactRoute.MessageRequestForm
            else -> return null
        }
        flowState.extras?.let { bundle.putAll(it) }
        return route
    }

    @JvmStatic
    fun routeForMessageRequestForm(flowState: MessageRequestFormFlowstate, bundle: HashMap<String, Any?>): ReactRoute {
        flowState.extras?.let { bundle.putAll(it) }
        return ReactRoute.MessageRequestForm
    }
}
