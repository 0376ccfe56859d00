package shared

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Makes the flow state that opens a screen. */
object FlowStateFactory {
    @JvmStatic
    fun fromFlowStates(flowStates: FlowStates): FlowState = FlowState(flowStates)
}
