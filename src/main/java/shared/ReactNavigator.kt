package shared

import android.app.Activity
import android.content.Intent
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState

/** How a flow state asked for from JS is opened: as a React route, or as a screen's intent. */
object ReactNavigator {
    /** Gives the intent that opens a flow state's screen. */
    fun interface IntentCreator {
        fun getIntentForScreen(activity: Activity, state: FlowState): Intent?
    }

    @JvmField
    var sIntentCreatorHandler: IntentCreator =
        IntentCreator { activity, state -> BaseActivity.getIntentForScreen(state, activity) }

    /** A state that the home hosts is a React route: the home in front navigates to it. */
    object FlowHandler {
        @JvmStatic
        fun handle(state: FlowState, activity: Activity?): Boolean {
            if (activity !is ReactHomeActivity ||
                state.flowState.parentActivity != ReactHomeActivity::class.java
            ) {
                return false
            }
            activity.navigateTo(state.extras, state.flowState.string)
            return true
        }
    }
}
