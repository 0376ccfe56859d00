package o

import android.os.Bundle
import com.app.dream11.model.FlowState
import java.util.UUID

/** Builds the common values of a screen's performance events. */
object PerformanceEvents {
    /** A new load-instance id for one opening of the named component. */
    @JvmStatic
    fun componentId(componentName: String): String =
        if (componentName.isEmpty()) UUID.randomUUID().toString() else componentName + "_" + UUID.randomUUID()

    /** The "source" that opened the screen: from its flow state, else its arguments, else the default. */
    @JvmStatic
    fun source(flowState: FlowState?, arguments: Bundle?, defaultSource: String): String {
        val fromState = flowState?.getString("source")
        if (!fromState.isNullOrEmpty()) return fromState
        val fromArguments = arguments?.getString("source")
        if (!fromArguments.isNullOrEmpty()) return fromArguments
        return defaultSource
    }
}
