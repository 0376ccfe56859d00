package common

import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable

/** The React screens that a chat's contest cards open, and the params they take from a flow state. */
object ContestRouteHelper {
    /** The flow state's extras, put into the params. */
    @JvmStatic
    fun addFlowStateParams(flowState: FlowState, params: MutableMap<String, Any>) {
        params.putAll(flowState.extras)
    }

    /** A card header's forward arrow: the match's contests, with the flow state's params. */
    @JvmStatic
    fun getRouteAndParamsForTopHeaderForwardClick(params: MutableMap<String, Any>, flowState: FlowState, isFromChat: Boolean): ReactRoute {
        addFlowStateParams(flowState, params)
        params["isFromChat"] = isFromChat
        return ReactRoute.MatchSelection
    }

    /** Inviting friends to a card's contest: the invite share screen, with the flow state's params. */
    @JvmStatic
    fun getWhatsappInviteParams(flowState: FlowState, params: MutableMap<String, Any>): ReactRoute {
        addFlowStateParams(flowState, params)
        return ReactRoute.ShareGroupInvite
    }
}
