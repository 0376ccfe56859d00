package o

import android.app.Activity
import android.content.Intent
import com.garmeza.react.D11ReactActivity

/** Opens a React screen in its own activity, which starts the component with these extras. */
object ReactRouteLauncher {
    @JvmStatic
    fun launch(activity: Activity, request: ReactRouteRequest) {
        val intent = Intent(activity, D11ReactActivity::class.java)
        intent.putExtras(request.params)
        intent.putExtra("route", request.routeName)
        activity.startActivity(intent)
    }
}
