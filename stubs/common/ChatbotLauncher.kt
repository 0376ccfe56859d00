// Stand-in for the support chatbot SDK's launch (the chatbot service and its SDK can't be had).
package common

import android.app.Activity
import java.io.Serializable

/**
 * The request that JS makes is written to the app's log, and no chat opens.
 */
object ChatbotLauncher {
    @JvmStatic
    fun launch(
        activity: Activity,
        launchMessage: String,
        attributes: HashMap<String, Serializable>?,
        customData: HashMap<String, String>?
    ) {
        AppLogger.log("chatbot not available: ${activity.javaClass.simpleName} $launchMessage ${attributes?.keys} ${customData?.keys}")
    }
}
