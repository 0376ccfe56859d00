package o

import com.app.dream11.model.FlowState
import java.io.Serializable

/** What the home screen opens with: a flow state to show, and the params for React's home. */
class HomeLaunchData(val flowState: FlowState? = null, val params: HashMap<String, Serializable>? = null)
