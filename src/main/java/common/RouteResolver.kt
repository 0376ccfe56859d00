package common

import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.utils.FlowStates
import java.io.Serializable

/** The React screens that the group chat window opens for its flow states, with their params. */
object RouteResolver {
    /** The chat screens' resolver. */
    @JvmField
    val DEFAULT = this

    /**
     * The React screen of a chat flow state that opens one (a user's profile, the message request
     * form), its extras put in the params; null for any other.
     */
    fun resolveOrNull(flowState: FlowState, extras: HashMap<String, Serializable>): ReactRoute? {
        val route = when (flowState.flowState) {
            FlowStates.PROFILE_HOLDER -> ReactRoute.ProfileHolder
            FlowStates.MESSAGE_REQUEST_FORM -> ReactRoute.MessageRequestForm
            else -> return null
        }
        extras.putAll(flowState.extras)
        return route
    }

    /** The message request form, its extras put in the params. */
    fun resolve(flowState: MessageRequestFormFlowstate, extras: HashMap<String, Serializable>): ReactRoute {
        extras.putAll(flowState.extras)
        return ReactRoute.MessageRequestForm
    }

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

/** The DM window's names for the chat screens' resolver (RouteResolver). */
object ChatRouteResolver {
    @JvmStatic
    fun buildRouteFromEvent(flowState: FlowState, extras: HashMap<String, Serializable>): ReactRoute? =
        RouteResolver.resolveOrNull(flowState, extras)

    @JvmStatic
    fun buildRoute(flowState: MessageRequestFormFlowstate, extras: HashMap<String, Serializable>): ReactRoute =
        RouteResolver.resolve(flowState, extras)
}
