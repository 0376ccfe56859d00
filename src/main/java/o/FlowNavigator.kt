package o

import android.app.Activity
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState

/** Opens a flow state's screen from any activity. */
object FlowNavigator {
    /** The app's own screens run the flow themselves; from another activity its screen starts. */
    fun navigate(flowState: FlowState, activity: Activity) {
        if (activity is BaseActivity) {
            activity.performFlowOperation(flowState)
        } else {
            activity.startActivity(BaseActivity.getIntentForScreen(flowState, activity))
        }
    }
}
