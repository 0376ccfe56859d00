package o

import android.os.Bundle

/** A React screen to open: its route name and the params it starts with. */
class ReactRouteRequest(val routeName: String, val params: Bundle)
