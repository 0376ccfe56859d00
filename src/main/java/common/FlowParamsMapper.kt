package common

import com.app.dream11.model.FlowState
import java.io.Serializable

/** A screen state's extras as the parameters of the React route that opens it. */
object FlowParamsMapper {
    fun putFlowParams(flowState: FlowState, params: MutableMap<String, Serializable>) {
        params.putAll(FlowExtras.toParamMap(flowState.extras))
    }
}

/** A screen state's extras that have a value. */
object FlowExtras {
    fun toParamMap(extras: Map<String, Serializable?>): Map<String, Serializable> {
        val params = LinkedHashMap<String, Serializable>()
        for ((key, value) in extras) {
            value?.let { params[key] = it }
        }
        return params
    }
}
