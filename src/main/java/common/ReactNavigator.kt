package common

import android.app.Activity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import java.io.Serializable

/**
 * What the home screen tells React when it navigates: the sports, the match centre's flags, and
 * whether React's chat group list is the screen in front.
 */
object ReactNavigator {

    /** The flags the match centre reads, as the server handed them out. */
    class MatchCentreFeature {
        val reactFlags: HashMap<String, Serializable>
            get() = DreamApplication.getInstance().getUserPrefs().getFlags()
    }

    @JvmField
    val matchCentreFeature = MatchCentreFeature()

    @JvmStatic
    fun isChatGroupListOpen(): Boolean {
        val activity = DreamApplication.getInstance().currentActivity ?: return false
        return activity.intent?.getStringExtra("route") == FlowStates.CHAT_GROUP_LIST.string
    }

    /** The games the app offers, each with its id, slug and name. */
    @JvmStatic
    fun getSportsConfig(): ArrayList<HashMap<String, String>> {
        val sports = ArrayList<HashMap<String, String>>()
        for (game in AppController.getGames()) {
            sports.add(
                hashMapOf(
                    "id" to (game.id ?: ""),
                    "slug" to (game.wlsSlug ?: ""),
                    "name" to (game.displayName ?: "")
                )
            )
        }
        return sports
    }

    /** Opens the state as a route of the home in front; false when the home doesn't host it. */
    @JvmStatic
    fun navigate(state: FlowState, activity: Activity?): Boolean = shared.ReactNavigator.FlowHandler.handle(state, activity)

    /** The JSI module's name for [navigate] when a flow name from JS is a screen of the home. */
    @JvmStatic
    fun matchMenuState(state: FlowState, activity: Activity?): Boolean = navigate(state, activity)

    /** The params a route of the home starts with, to which a flow's extras are added. */
    @JvmStatic
    fun createRouteParams(): HashMap<String, Serializable> = HashMap()
}
