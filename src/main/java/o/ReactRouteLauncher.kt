package o

import android.app.Activity
import android.content.Intent
import com.garmeza.react.D11ReactActivity

/**
 * Opens a React screen in its own activity, which starts the component with these extras: the
 * route, and its params as one bundle under "params" (o.RouteBundles).
 */
object ReactRouteLauncher {
    @JvmStatic
    fun launch(activity: Activity, request: ReactRouteRequest) {
        val intent = Intent(activity, D11ReactActivity::class.java)
        intent.putExtras(RouteBundles.toBundle(request))
        activity.startActivity(intent)
    }
}
