package common

import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable

/** The React screens that the group chat window opens for its flow states, with their params. */
object RouteResolver {
    /** The group's details (a GroupDetailsFlowState). */
    @JvmStatic
    fun resolveChatRoute(extras: HashMap<String, Serializable>, flowState: FlowState): ReactRoute {
        extras.putAll(flowState.extras)
        return ReactRoute.GroupDetails
    }

    /** A member's mini profile (a MiniProfileBottomSheetFlowState). */
    @JvmStatic
    fun resolveFlowRoute(flowState: FlowState, extras: HashMap<String, Any>): ReactRoute {
        extras.putAll(flowState.extras)
        return ReactRoute.MiniProfile
    }

    /** Adding members to the group (an AddParticipantsFlowState). */
    @JvmStatic
    fun resolveGroupRoute(extras: HashMap<String, Serializable>, flowState: FlowState): ReactRoute {
        extras.putAll(flowState.extras)
        return ReactRoute.AddParticipants
    }
}
