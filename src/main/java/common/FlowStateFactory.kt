package common

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Makes the flow state that opens a screen (shared.FlowStateFactory under the JSI module's name). */
object FlowStateFactory {
    @JvmStatic
    fun create(flowStates: FlowStates): FlowState = shared.FlowStateFactory.fromFlowStates(flowStates)
}
