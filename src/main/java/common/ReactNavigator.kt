package common

import com.app.dream11.dream11.DreamApplication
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
}
